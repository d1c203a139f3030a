package com.elmerel.cd.gui.menu;

import javax.swing.Action;
import javax.swing.DefaultButtonModel;
import javax.swing.JMenuItem;

/** A special purpose <code>JMenuItem</code> that resides
 * in <code>ActionMenu</code>s, which enable/disable it
 * based on the state of its <code>Action</code>.
 *
 * @see ActionMenu
 */
class ActionMenuItem 
    extends JMenuItem
{
    /**
     * The item is built from the action, so its enabled state starts from the action's; ActionMenu
     * re-syncs it on each open.
     */
    public ActionMenuItem( final Action action )
    {
        super( action );

        // replace the model with a fresh DefaultButtonModel
        super.setModel(new DefaultButtonModel());
    }

}
