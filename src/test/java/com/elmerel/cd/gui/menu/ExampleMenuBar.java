/*
 * Builds a demo menu bar from the example Jelly script and shows it in a frame. It supplies the
 * actions, Mac OS X menu handlers, action commands and listeners under the ids that the script's
 * menus and items use, such as "open", "quit" and "help". The actions print what ran. "Say Hello"
 * sends a string through the global Broadcaster, and the listener tied to "help" prints it.
 */
package com.elmerel.cd.gui.menu;

import com.elmerel.cd.apple.AboutHandler;
import com.elmerel.cd.apple.PreferencesHandler;
import com.elmerel.cd.apple.QuitHandler;
import com.elmerel.message.Broadcaster;
import com.elmerel.message.MessageListener;
import com.elmerel.message.MessagePredicate;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

/** Example caller: builds the menu bar of <code>example/menus.jelly</code>
 * and shows it in a frame. Each action prints what ran; "Say Hello"
 * broadcasts a message, which the listener tied to the Help menu prints.
 */
public class ExampleMenuBar
    extends AbstractCdMenuBar
{
    /**
     * Package-visible so that MenuBarTest builds its bar from the same script.
     */
    static final String SCRIPT = "example/menus.jelly";

    public static void main( String[] args )
    {
        final ExampleMenuBar menuBar = new ExampleMenuBar();
        // A script that cannot be found or loaded leaves the bar with no menus, as MenuBarTest
        // checks.
        menuBar.initializeMenuBar( SCRIPT );

        final JFrame frame = new JFrame( "Menu bar example" );
        frame.setJMenuBar( menuBar );
        // Closing the window ends the JVM, as the Quit action does with System.exit.
        frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
        frame.setSize( 400, 300 );
        frame.setVisible( true );
    }

    protected void registerAboutAction()
    {
        final PrintAction about = new PrintAction( "About" );
        // One object fills both roles: the menu action and the Mac OS X About handler, so either
        // route prints "About ran".
        registerAboutAction( "about", about, about );
    }

    protected void registerPreferencesAction()
    {
        final PrintAction preferences = new PrintAction( "Preferences" );
        // Same pairing as About: one object is both the action and the handler.
        registerPreferencesAction( "preferences", preferences, preferences );
    }

    protected void registerQuitAction()
    {
        final QuitAction quit = new QuitAction();
        // OSXAdapter cancels the quit request after the handler returns, so only this action's
        // System.exit ends the program.
        registerQuitAction( "quit", quit, quit );
    }

    protected void registerActions()
    {
        registerAction( "open", new PrintAction( "Open" ) );
        // nothing to save yet
        final PrintAction saveAll = new PrintAction( "Save All" );
        // Disabled before it is registered; MenuBarTest shows that the Save All item stays
        // disabled when the File menu opens, because the item follows its action.
        saveAll.setEnabled( false );
        registerAction( "save-all", saveAll );
        registerAction( "zoom-large", new PrintAction( "Large" ) );
        registerAction( "hello", new AbstractAction()
            {
                public void actionPerformed( ActionEvent e )
                {
                    // The string reaches every registered listener whose predicate accepts
                    // strings; in MenuBarTest these are the Help-menu listener and the item
                    // listener.
                    Broadcaster.get().broadcast( "hello" );
                }
            } );
    }

    protected void registerActionCommands()
    {
        // MenuBarTest reads "file.open" back as the Open item's action command.
        registerActionCommand( "open", "file.open" );
    }

    protected void registerListeners()
    {
        final PrintListener listener = new PrintListener( "Help menu" );
        // One object serves as both predicate and listener for the "help" id.
        registerListener( "help", listener, listener );
    }

    /** Action, and Mac OS X application menu handler, that prints
     * what ran.
     */
    static class PrintAction
        extends AbstractAction
        implements AboutHandler, PreferencesHandler
    {
        PrintAction( final String name )
        {
            super( name );
        }

        public void actionPerformed( ActionEvent e )
        {
            // NAME holds the name given to the constructor, so this prints, for example, "Open
            // ran".
            System.out.println( getValue( NAME ) + " ran" );
        }

        public void handleAbout()
        {
            // The handlers pass a null event, which actionPerformed never reads.
            actionPerformed( null );
        }

        public void handlePreferences()
        {
            actionPerformed( null );
        }
    }

    /** Prints what ran and ends the program.
     */
    private static class QuitAction
        extends PrintAction
        implements QuitHandler
    {
        QuitAction()
        {
            super( "Quit" );
        }

        public void actionPerformed( ActionEvent e )
        {
            // Prints before exiting, because nothing after exit(0) runs.
            super.actionPerformed( e );
            System.exit( 0 );
        }

        public void handleQuit()
        {
            actionPerformed( null );
        }
    }

    /** Accepts the messages that are strings, and prints each one
     * it receives.
     */
    static class PrintListener
        implements MessagePredicate, MessageListener
    {
        private final String _name;

        PrintListener( final String name )
        {
            _name = name;
        }

        public boolean evaluate( Object message )
        {
            // Only strings pass, so a broadcast Integer such as 42 is never printed.
            return message instanceof String;
        }

        public void messageReceived( Object message )
        {
            System.out.println( _name + " received " + message );
        }
    }

}
