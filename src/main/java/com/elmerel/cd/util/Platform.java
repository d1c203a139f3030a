package com.elmerel.cd.util;

/** Singleton that tells which operating system the program runs on.
 */
public final class Platform
{
    private static final Platform INSTANCE = new Platform();

    private Platform()
    {}

    /** Returns the single instance.
     */
    public static Platform instance()
    {
        return INSTANCE;
    }

    /** Returns true if the <code>os.name</code> system property
     * names Mac OS X.
     */
    public boolean isMacOSX()
    {
        // This is an exact, case-sensitive match. The constant comes first, so a missing property
        // gives false, not an exception.
        return "Mac OS X".equals( System.getProperty( "os.name" ) );
    }

}
