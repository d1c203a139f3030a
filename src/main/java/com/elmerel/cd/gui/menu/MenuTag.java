/*
 * Builds one top-level menu from the Jelly menu script. It creates an ActionMenu, turns the
 * mnemonic attribute into a KeyEvent constant, adds any message listener registered under the
 * menu's id, and records the menu in the component map under that id. It then attaches the menu to
 * the menu bar and runs the body with the current-menu context variable set to this menu, so
 * nested item, separator and submenu tags attach to it. Subclasses change where the menu goes and
 * how children are handled by overriding addToParent and addChildren.
 */
package com.elmerel.cd.gui.menu;

import com.elmerel.cd.util.BeanUtil;
import com.elmerel.cd.util.LangUtil;

import java.awt.event.KeyEvent;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.apache.commons.jelly.JellyTagException;
import org.apache.commons.jelly.MissingAttributeException;
import org.apache.commons.jelly.TagSupport;
import org.apache.commons.jelly.XMLOutput;

/** Jelly tag class associated with a menu element. This is a
 * container tag that organizes all of its elements (item
 * instances and sub menus).
 */
public class MenuTag
    extends TagSupport
{
    private String _id             = null;
    private String _text           = null;
    private String _mnemonic       = null;

    public MenuTag()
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

    public void doTag( XMLOutput xmlOutput )
        throws MissingAttributeException, JellyTagException
    {
        final JMenu menu = new ActionMenu( _text );

        if ( ! LangUtil.nullOrEmpty( _mnemonic ) )
        {
            try
            {
                // The mnemonic names a KeyEvent field such as VK_F. Any failure, including a null
                // lookup result, becomes a JellyTagException.
                final Integer i = (Integer) BeanUtil.getFieldValue( KeyEvent.class, _mnemonic );
                menu.setMnemonic( i.intValue() );
            }
            catch ( Exception ex )
            {
                throw new JellyTagException(ex);
            }
        }

        // An id with no registered functor simply gets no listener.
        final AddRemoveListenerFunctor listener = (AddRemoveListenerFunctor) ( (Map) getContext().getVariable( Constants.VAR_LISTENERS ) ).get( _id );
        if ( null != listener )
        {
            listener.addListener();
        }

        ( (Map) getContext().getVariable( Constants.VAR_MENU_COMPONENTS ) ).put( _id, menu );
            
        addToParent( menu );
        addChildren( menu, xmlOutput );
    }

    protected void addToParent( final JMenu menu )
    {
        ( (JMenuBar) getContext().getVariable( Constants.VAR_MENU_BAR ) ).add( menu );
    }

    protected void addChildren( final JMenu menu, 
                                final XMLOutput xmlOutput )
        throws JellyTagException
    {
        // The previous current-menu value is not restored after the body runs.
        getContext().setVariable( Constants.VAR_CURRENT_MENU, menu );
        if ( null != getBody() ) 
        {
            invokeBody( xmlOutput );
        }
    }

}
