package com.elmerel.cd.gui.menu;

import javax.swing.JMenu;

import org.apache.commons.jelly.JellyTagException;
import org.apache.commons.jelly.XMLOutput;

/** Jelly tag class associated with the <code>submenu</code>
 * element. This tag is similar to a <code>MenuTag</code>
 * except that it adds itself to the current menu and restores
 * the current menu context variable after its children.
 */

public class SubMenuTag
    extends MenuTag
{
    protected void addToParent( final JMenu menu )
    {
        ( (JMenu) getContext().getVariable( Constants.VAR_CURRENT_MENU ) ).add( menu );
    }

    protected void addChildren( final JMenu menu, 
                                final XMLOutput xmlOutput )
        throws JellyTagException
    {
        // Saves the enclosing menu and restores it after the body, so items following this submenu
        // go back to the parent menu. Submenus can nest to any depth this way.
        final JMenu oldCurrentMenu = (JMenu) getContext().getVariable( Constants.VAR_CURRENT_MENU );
        getContext().setVariable( Constants.VAR_CURRENT_MENU, menu );
        if ( null != getBody() ) 
        {
            invokeBody( xmlOutput );
        }
        getContext().setVariable( Constants.VAR_CURRENT_MENU, oldCurrentMenu );
    }

}
