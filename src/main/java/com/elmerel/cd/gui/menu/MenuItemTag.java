package com.elmerel.cd.gui.menu;

import com.elmerel.cd.util.BeanUtil;
import com.elmerel.cd.util.LangUtil;
import com.elmerel.cd.util.ResourceUtil;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.apache.commons.jelly.JellyTagException;
import org.apache.commons.jelly.MissingAttributeException;
import org.apache.commons.jelly.TagSupport;
import org.apache.commons.jelly.XMLOutput;

/** Jelly tag class associated with a menu item element.
 * This tag manages a special <code>Action</code> object
 * for every configured menu item element. The action is
 * retrieved from the Jelly context variable specified by
 * {@link Constants#VAR_ACTIONS}.
 * <p>
 * The item's parent menu is specified by a Jelly context variable.
 */
public class MenuItemTag
    extends TagSupport
{
    /**
     * The id keys every lookup: action, command, listener, and the entry stored in the components
     * map.
     */
    private String _id                = null;
    private String _text             = null;
    private String _mnemonic         = null;
    private String _acceleratorKey    = null;
    /**
     * Modifier bits for the accelerator. 0 means the bare key; the script can pass the ctrl or
     * ctrl_shift variable.
     */
    private int    _acceleratorMask   = 0;
    private String _icon             = null;

    public MenuItemTag()
    {
        super();
    }

    public void setId( final String id )
    {
        _id = id;
    }

    public void setText( final String text )
    {
        _text = text;
    }

    public void setMnemonic( final String mnemonic )
    {
        _mnemonic = mnemonic;
    }

    public void setAcceleratorKey( final String acceleratorKey )
    {
        _acceleratorKey           = acceleratorKey;
    }

    public void setAcceleratorMask( final int acceleratorMask )
    {
        _acceleratorMask          = acceleratorMask;
    }

    public void setIcon( final String icon )
    {
        _icon                    = icon;
    }

    public void doTag( XMLOutput xmlOutput )
        throws MissingAttributeException, JellyTagException
    {
        try 
        {
            Action action = (Action) ((Map)getContext().getVariable( Constants.VAR_ACTIONS ) ).get( _id );

            // items without a registered action get an
            // always-enabled action that does nothing
            if ( null == action )
            {
                action = new NullEnabledAction();
            }

            final JMenuItem item = createMenuItem( action );
            item.setText( _text );
            if ( ! LangUtil.nullOrEmpty( _mnemonic ) )
            {
                // The mnemonic is looked up by name as a field of KeyEvent, such as VK_F. A null
                // result leaves the item without a mnemonic.
                final Integer i = (Integer) BeanUtil.getFieldValue( KeyEvent.class, _mnemonic );
                if ( null != i )
                {
                    item.setMnemonic( i.intValue() );
                }
            }
            if ( ! LangUtil.nullOrEmpty( _icon ) )
            {
                // A resource that yields no icon leaves the item without one.
                final Icon icon = ResourceUtil.instance().getImageIcon(_icon);
                if (null != icon)
                {
                    item.setIcon(icon);
                }
            }
            final String command = (String) ( (Map) getContext().getVariable( Constants.VAR_ACTION_COMMANDS ) ).get( _id );
            // Set only when a command is registered for this id. Otherwise the item keeps the
            // command it got from its action.
            if ( null != command )
            {
                item.setActionCommand( command );
            }
            if ( ! LangUtil.nullOrEmpty( _acceleratorKey ) )
            {
                // Only the first character is used. It is upper-cased and passed as a key code, so
                // "q" and "Q" both give 81, which is VK_Q.
                final KeyStroke ks = KeyStroke.getKeyStroke( Character.toUpperCase( _acceleratorKey.charAt( 0 ) ), _acceleratorMask );
                if ( null != ks )
                {
                    item.setAccelerator( ks );
                }
            }

            // The listener is added only once the item has been built and configured. A failure
            // earlier in this method leaves it unregistered.
            final AddRemoveListenerFunctor listener = (AddRemoveListenerFunctor) ( (Map) getContext().getVariable( Constants.VAR_LISTENERS ) ).get( _id );
            if ( null != listener )
            {
                listener.addListener();
            }

            ( (Map) getContext().getVariable( Constants.VAR_MENU_COMPONENTS ) ).put( _id, item );

            ( (JMenu) getContext().getVariable( Constants.VAR_CURRENT_MENU ) ).add( item );
        }
        catch ( Exception ex )
        {
            // Any failure, including a missing context map or a wrong cast, becomes a
            // JellyTagException. initializeMenuBar only logs it, and the bar keeps the menus added
            // so far.
            throw new JellyTagException( ex );
        }
    }

    /**
     * Override point; CheckBoxMenuItemTag returns a check box item. Text, mnemonic, icon and
     * accelerator are applied afterwards and replace what the action supplied.
     */
    protected JMenuItem createMenuItem( Action action )
    {
        return new ActionMenuItem( action );
    }

    /** Always-enabled variant of AbstractAction class. This class
     * is used for those menu items that have no associated Actions.
     */
    private static class NullEnabledAction
        extends AbstractAction
    {
        /** This method does nothing.
         * 
         * @param e the action event to process
         */
        public void actionPerformed( final ActionEvent e)
        {
            // 
            // deliberately empty. This method is a do-nothing variant.
            //
        }

        /**
         * Always true whatever setEnabled was given, so ActionMenu never greys these items out.
         */
        public boolean isEnabled() 
        {
            return true;
        }

    }

}
