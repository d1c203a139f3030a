package com.elmerel.cd.gui.menu;

import org.apache.commons.jelly.JellyTagException;
import org.apache.commons.jelly.MissingAttributeException;
import org.apache.commons.jelly.TagSupport;
import org.apache.commons.jelly.XMLOutput;

/** Jelly tag class associated with the <code>menu-bar</code>
 * element. This is a container tag that organizes all of its
 * children tags.
 */
public class MenuBarTag
    extends TagSupport
{
    /**
     * Adds nothing itself. It only runs its body so nested menu tags can add to the bar held in
     * the context; an empty element does nothing.
     */
    public void doTag( XMLOutput xmlOutput )
        throws MissingAttributeException, JellyTagException
    {
        if ( null != getBody() ) 
        {
            invokeBody( xmlOutput );
        }
    }
}
