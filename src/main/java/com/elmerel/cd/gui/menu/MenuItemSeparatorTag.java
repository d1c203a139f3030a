package com.elmerel.cd.gui.menu;

import javax.swing.JMenu;

import org.apache.commons.jelly.JellyTagException;
import org.apache.commons.jelly.MissingAttributeException;
import org.apache.commons.jelly.TagSupport;
import org.apache.commons.jelly.XMLOutput;

/** Jelly tag class associated with a menu item separator element.
 * This is a stand-alone tag that relies on a context variable
 * to determine what menu to append itself to.
 */
public class MenuItemSeparatorTag
    extends TagSupport
{
    public void doTag( XMLOutput xmlOutput )
        throws MissingAttributeException, JellyTagException
    {
        // Appends to whichever menu the enclosing menu or submenu tag made current, so the
        // separator must sit inside one.
        final JMenu menu = (JMenu) getContext().getVariable( Constants.VAR_CURRENT_MENU );

        menu.addSeparator();

    }
}
