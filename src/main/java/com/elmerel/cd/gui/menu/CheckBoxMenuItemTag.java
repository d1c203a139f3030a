package com.elmerel.cd.gui.menu;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

/** Jelly tag class associated with the <code>checkbox-menu-item</code>
 * element. The created check box item is added to the current
 * check box group, if there is one.
 */
public class CheckBoxMenuItemTag
    extends MenuItemTag
{
    private boolean _selected = false;

    public void setSelected( boolean selected )
    {
        _selected = selected;
    }

    protected JMenuItem createMenuItem( Action action )
    {
        final JCheckBoxMenuItem item = new ActionCheckBoxMenuItem( action );
        item.setSelected( _selected );
        // Items sharing a ButtonGroup allow at most one selection. With no group in the context
        // the item toggles on its own.
        final ButtonGroup group = (ButtonGroup) getContext().getVariable( Constants.VAR_CHECK_BOX_GROUP );

        if (null != group)
        {
            group.add(item);
        }
        return item;
    }

    /** A special purpose <code>JCheckBoxMenuItem</code> whose
    * enabled state follows the state of its <code>Action</code>.
    *
    * @see ActionMenu
    */
    private static class ActionCheckBoxMenuItem
        extends JCheckBoxMenuItem
    {
        public ActionCheckBoxMenuItem( final Action action )
        {
            super( action );
        }

        /**
         * Read from the action on every call, so the state follows the action even while the menu
         * is closed. Without an action it falls back to the item's own state.
         */
        public boolean isEnabled()
        {
            if (getAction() == null)
            {
                return super.isEnabled();
            }
            else
            {
                return getAction().isEnabled();
            }
        }
    }

}
