package com.elmerel.cd.gui.menu;

import org.apache.commons.jelly.TagLibrary;

/** The Jelly tag library class that registers all the
 * elements that comprise a menu bar.
 */
public class MenuTagLibrary
    extends TagLibrary
{
    /**
     * Constructor 
     */
    public MenuTagLibrary() 
    {
        // These strings are the element names used in the Jelly menu script; renaming one breaks
        // any script using the old name.
        registerTag( "menu-bar",                MenuBarTag.class );
        registerTag( "menu",                    MenuTag.class );
        registerTag( "submenu",                 SubMenuTag.class );
        registerTag( "checkbox-submenu",        CheckBoxSubMenuTag.class );
        registerTag( "menu-item",               MenuItemTag.class );
        registerTag( "checkbox-menu-item",      CheckBoxMenuItemTag.class );
        registerTag( "menu-item-separator",     MenuItemSeparatorTag.class );
    }

}
