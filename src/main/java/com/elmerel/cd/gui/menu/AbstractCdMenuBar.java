package com.elmerel.cd.gui.menu;

import com.elmerel.cd.apple.AboutHandler;
import com.elmerel.cd.apple.OSXAdapter;
import com.elmerel.cd.apple.PreferencesHandler;
import com.elmerel.cd.apple.QuitHandler;
import com.elmerel.cd.util.Platform;
import com.elmerel.jelly.JellyInvoker;
import com.elmerel.message.MessageListener;
import com.elmerel.message.MessagePredicate;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.apache.commons.jelly.JellyContext;
import org.apache.commons.jelly.JellyException;
import org.apache.log4j.Category;

/** Abstract class that provides convenience methods for working
 * with menu bars.
 * <p>
 * The <code>AbstractCdMenuBar</code> is responsible for
 * setting up the menu bar and for managing all of its
 * Action references.
 * <p>
 * The <code>AbstractCdMenuBar</code> uses a Jelly script
 * to build the whole menu off of a user-specified resource
 * file (e.g. <code>menus.jelly</code>).
 */
public abstract class AbstractCdMenuBar
    extends JMenuBar
{
    private static final Category LOG = 
        Category.getInstance( AbstractCdMenuBar.class );

    private Map _menuComponents = new HashMap();
    private Map _actions        = new HashMap();
    private Map _actionCommands = new HashMap();
    private Map _listeners      = new HashMap();

    /** Registers the actions, action commands and listeners and
     * builds the menu from the given Jelly script.
     */
    protected void initializeMenuBar( String jellyScriptClasspathLocation )
    {
        // The register* hooks run before the context is built so the maps are full when the script
        // reads them. Tags only look entries up by id, so anything registered after this call is
        // never seen by this menu.
        registerAboutAction();
        registerPreferencesAction();
        registerQuitAction();
        registerActions();
        registerActionCommands();
        registerListeners();

        // The script sees the bar and the four maps under the names in Constants. Tags store every
        // menu and item in the components map by id, which is what getMenu and getMenuItem read.
        final JellyContext context = new JellyContext();
        context.setVariable( Constants.VAR_MENU_BAR,            this );
        context.setVariable( Constants.VAR_MENU_COMPONENTS,     _menuComponents );
        context.setVariable( Constants.VAR_ACTIONS,             _actions );
        context.setVariable( Constants.VAR_ACTION_COMMANDS,     _actionCommands );
        context.setVariable( Constants.VAR_LISTENERS,           _listeners );
        // The platform's menu shortcut modifier, exposed as "ctrl" so the script can pass it as an
        // item's accelerator mask.
        context.setVariable( Constants.CTRL_MASK,               new Integer( Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) );
        // The same modifier with Shift added, exposed as "ctrl_shift".
        context.setVariable( Constants.CTRL_SHIFT_MASK,         new Integer( Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() | KeyEvent.SHIFT_MASK ) );

        try
        {
            // Resolved through this class's class loader, so the location is a classpath resource
            // path, not a file path.
            final URL url = AbstractCdMenuBar.class.getClassLoader().getResource( jellyScriptClasspathLocation );
            // A missing or failing script is only logged and nothing is thrown. The bar keeps
            // whatever menus were added before the failure, possibly none.
            if ( url == null )
            {
                LOG.error( "Could not find Jelly script" );
            }
            else
            {
                LOG.debug( "executing jelly script: " + url );
                new JellyInvoker().processScript( url, context );
            }
        }
        catch ( JellyException je )
        {
            LOG.error( "error loading menu bar properties", je );
        }
        
    }

    /**
     * Clears the action and command maps, unregisters every wrapped listener from the Broadcaster,
     * then removes all menus from the bar.
     */
    protected void finalize()
        throws Throwable
    {
        _actions.clear();
        _actionCommands.clear();
        final Iterator itr = _listeners.values().iterator();
        while ( itr.hasNext() )
        {
            ((AddRemoveListenerFunctor)itr.next()).removeListener();
        }
        _listeners.clear();
        removeAll();
    }

    /** Convenience method to return the named menu.
     */
    public JMenu getMenu( String name )
    {
        // Returns null for an unknown name. A name that maps to a plain menu item throws
        // ClassCastException.
        return (JMenu) _menuComponents.get( name );
    }

    /** Convenience method to return the named menu
     * item.
     */
    public JMenuItem getMenuItem( String name )
    {
        // A menu id also works here, since JMenu is a JMenuItem.
        return (JMenuItem) _menuComponents.get( name );
    }

    /** Adds the Action associated with the
     * "About" menu item.
     */
    protected abstract void registerAboutAction();
    /** Adds the Action associated with the
     * "Preferences" menu item.
     */
    protected abstract void registerPreferencesAction();
    /** Adds the Action associated with the
     * "Quit" menu item.
     */
    protected abstract void registerQuitAction();
    
    /** Adds the Action instances to the internal
     * map.
     */
    protected abstract void registerActions();

    /** Adds the action command strings to the
     * internal map.
     */
    protected abstract void registerActionCommands();

    /** Adds the message listeners to the
     * internal map.
     */
    protected abstract void registerListeners();

    /**
     * On Mac OS X only the handler is installed and the action is not registered. A menu-item with
     * this key then gets the do-nothing, always-enabled action instead.
     */
    protected void registerAboutAction( final String actionKey,
                                        final Action action,
                                        final AboutHandler handler )
    {
        final Platform platform = Platform.instance();
        if ( platform.isMacOSX() )
        {
            // on Mac OS X the application menu handles "About"
            final OSXAdapter adapter = OSXAdapter.getInstance();
            adapter.setAboutHandler( handler );
        }
        else
        {
            registerAction( actionKey, action );
        }
        
    }

    /**
     * Same platform split as registerAboutAction.
     */
    protected void registerPreferencesAction( final String actionKey,
                                              final Action action,
                                              final PreferencesHandler handler )
    {
        final Platform platform = Platform.instance();
        if ( platform.isMacOSX() )
        {
            // on Mac OS X the application menu handles "Preferences"
            final OSXAdapter adapter = OSXAdapter.getInstance();
            adapter.setPreferencesHandler( handler );
        }
        else
        {
            registerAction( actionKey, action );
        }
    }

    /**
     * Same platform split as registerAboutAction.
     */
    protected void registerQuitAction( final String actionKey,
                                       final Action action,
                                       final QuitHandler handler )
    {
        final Platform platform = Platform.instance();
        if ( platform.isMacOSX() )
        {
            // on Mac OS X the application menu handles "Quit"
            final OSXAdapter adapter = OSXAdapter.getInstance();
            adapter.setQuitHandler( handler );
        }
        else
        {
            registerAction( actionKey, action );
        }
    }

    protected void registerAction( final String actionKey, 
                                   final Action action )
    {
        // A later registration under the same key replaces the earlier one.
        _actions.put( actionKey, action );
    }

    protected void registerActionCommand( final String actionKey, 
                                          final String command )
    {
        _actionCommands.put( actionKey, command );
    }

    protected void registerListener( final String actionKey, 
                                     final MessagePredicate predicate, 
                                     final MessageListener listener )
    {
        // The listener is only wrapped here. It reaches the Broadcaster when a menu or menu-item
        // tag with the same id is processed.
        _listeners.put( actionKey, new AddRemoveListenerFunctor( predicate, listener ) );
    }

}
