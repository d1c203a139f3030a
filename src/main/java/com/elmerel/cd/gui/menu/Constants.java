package com.elmerel.cd.gui.menu;

/** Interface that represents all constants and well-known
 * variable names referenced throughout the menu bar creation
 * process. In particular, this interface defines variable names
 * set in the Jelly context during the menu creation process.
 */
public interface Constants
{
    /** The variable name of the <code>JMenuBar</code> that
     * will be populated by the Jelly menu file.
     */
    String VAR_MENU_BAR             = "menu";
    /** The variable name of the <code>Map</code> of all
     * <code>JComponents</code> added through the Jelly menu file.
     */
    String VAR_MENU_COMPONENTS      = "menuComponents";
    /** The variable name of the <code>Map</code> of all
     * <code>Actions</code> used in the Jelly menu file.
     */
    String VAR_ACTIONS              = "actions";
    /** The variable name of the <code>Map</code> of all
     * <code>String</code>s used as action command strings
     * in the Jelly menu file.
     */
    String VAR_ACTION_COMMANDS      = "actionCommands";
    /** The variable name of the <code>Map</code> of all
     * <code>MessageListener</code>s used in the Jelly menu file.
     */
    String VAR_LISTENERS            = "listeners";
    /** The variable name of the menu shortcut key mask
     */
    String CTRL_MASK                = "ctrl";
    /** The variable name of the combination of menu shortcut
     * key mask OR'd with the <code>KeyEvent.SHIFT_MASK</code>.
     */
    String CTRL_SHIFT_MASK          = "ctrl_shift";

    /**
     * The JMenu that items, separators and submenus add themselves to. MenuTag sets it before its
     * body runs, and SubMenuTag restores it afterwards.
     */
    String VAR_CURRENT_MENU         = "currentMenu";

    /**
     * The ButtonGroup that checkbox-menu-item joins, set by CheckBoxSubMenuTag.
     */
    String VAR_CHECK_BOX_GROUP      = "buttonGroup";

}
