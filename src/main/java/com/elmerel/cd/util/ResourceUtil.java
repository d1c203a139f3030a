package com.elmerel.cd.util;

import java.net.URL;

import javax.swing.ImageIcon;

/** Singleton that loads resources from the classpath.
 */
public final class ResourceUtil
{
    private static final ResourceUtil INSTANCE = new ResourceUtil();

    private ResourceUtil()
    {}

    /** Returns the single instance.
     */
    public static ResourceUtil instance()
    {
        return INSTANCE;
    }

    /** Returns the image at the given classpath location as an
     * icon, or null if there is no such resource.
     */
    public ImageIcon getImageIcon( final String classpathLocation )
    {
        // The class loader resolves the location from the classpath root, so it takes no leading
        // slash.
        final URL url = ResourceUtil.class.getClassLoader().getResource( classpathLocation );
        return null == url ? null : new ImageIcon( url );
    }

}
