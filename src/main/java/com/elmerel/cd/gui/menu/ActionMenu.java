/*
 * Refreshes the enabled state of each child menu item every time the menu is selected, copying it
 * from that item's Action. Swing's getItem returns null for children that are not menu items, such
 * as separators, so those are skipped, and so are items without an Action. A changed Action flag
 * shows up the next time the menu is selected.
 */
package com.elmerel.cd.gui.menu;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/** A special purpose <code>JMenu</code> that automatically
 * enables/disables its child menu items based on the state 
 * of each child's <code>Action</code>.
 *
 * @see ActionMenuItem
 */
class ActionMenu 
    extends JMenu
{
    public ActionMenu( final String label )
    {
        super( label );
        super.addMenuListener( new MenuListener()
            {
                public void menuSelected( MenuEvent e )
                {
                    for (int i = 0; i < getItemCount(); i++)
                    {

                        final JMenuItem item = getItem(i);

                        if (null != item)
                        {

                            final Action action = item.getAction();

                            if (null != action)
                            {
                                item.setEnabled(action.isEnabled());
                            }

                        }

                    }
                }

                public void menuDeselected( MenuEvent e )
                {}

                public void menuCanceled( MenuEvent e )
                {}
            } );
    }

}
