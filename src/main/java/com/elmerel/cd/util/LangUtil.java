package com.elmerel.cd.util;

/** Static helper methods for the core language types.
 */
public final class LangUtil
{
    private LangUtil()
    {}

    /** Returns true if the given string is null or has no characters.
     */
    public static boolean nullOrEmpty( final String s )
    {
        // The null test comes first, so length() is never called on null. A string of spaces
        // counts as non-empty.
        return null == s || s.length() == 0;
    }

}
