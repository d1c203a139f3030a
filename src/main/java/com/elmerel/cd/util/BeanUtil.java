package com.elmerel.cd.util;

/** Static helper methods for reading values off classes by name.
 */
public final class BeanUtil
{
    private BeanUtil()
    {}

    /** Returns the value of the named public static field of the
     * given class (e.g. <code>KeyEvent.class</code>, <code>"VK_F"</code>),
     * or null if the class has no such field.
     */
    public static Object getFieldValue( final Class clazz,
                                        final String fieldName )
        throws IllegalAccessException
    {
        try
        {
            // Only public fields are found, including inherited ones. Passing null as the instance
            // works for static fields only.
            return clazz.getField( fieldName ).get( null );
        }
        catch ( NoSuchFieldException nsfe )
        {
            return null;
        }
    }

}
