package com.elmerel.cd.gui.menu;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;

import org.apache.commons.jelly.JellyTagException;
import org.apache.commons.jelly.XMLOutput;

/** Jelly tag class associated with the <code>checkbox-submenu</code>
 * element. This tag is similar to a <code>SubMenuTag</code>
 * except that it also creates and sets the context variable
 * for the check box group.
 */

public class CheckBoxSubMenuTag
    extends SubMenuTag
{
    protected void addChildren( JMenu menu, 
                                XMLOutput xmlOutput )
        throws JellyTagException
    {
        // Set before the children run, so each checkbox-submenu gets one new group shared by all
        // its check box items.
        getContext().setVariable( Constants.VAR_CHECK_BOX_GROUP, new ButtonGroup() );
        super.addChildren( menu, xmlOutput );
    }

}
