/*
 * Tests the bar built from the example script through TestMenuBar, which gives Quit an action that
 * only prints and adds two listeners. setUp redirects System.out into a buffer before each build,
 * so printed() returns what actions and listeners have printed and then clears it. tearDown
 * restores stdout and calls finalize on the bar. The listener test shows that after finalize,
 * broadcasts no longer reach the bar's listeners, so they cannot print into later tests.
 */
package com.elmerel.cd.gui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elmerel.message.Broadcaster;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringWriter;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.apache.log4j.Category;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Tests of the menu bar, through the example's script and
 * menu bar: what the actions and listeners print is read back.
 */
public class MenuBarTest
{
    /**
     * Kept so tearDown can restore the real stdout.
     */
    private final PrintStream _stdout = System.out;
    private final ByteArrayOutputStream _out = new ByteArrayOutputStream();
    private TestMenuBar _menuBar;

    @Before
    public void setUp()
    {
        // Autoflush sends each println to _out at once, before printed() reads it.
        System.setOut( new PrintStream( _out, true ) );
        _menuBar = build( ExampleMenuBar.SCRIPT );
    }

    @After
    public void tearDown()
        throws Throwable
    {
        System.setOut( _stdout );
        _menuBar.finalize();
    }

    @Test
    public void buildsMenuBarFromScript()
    {
        // Three menus, with File at index 0 and Help at index 2.
        assertEquals( 3, _menuBar.getMenuCount() );
        final JMenu file = _menuBar.getMenu( "file" );
        assertSame( file, _menuBar.getMenu( 0 ) );
        assertSame( _menuBar.getMenu( "help" ), _menuBar.getMenu( 2 ) );
        assertEquals( KeyEvent.VK_F, file.getMnemonic() );
        // Recent is a submenu at position 2. JMenu.getItem returns null for a component that is
        // not a JMenuItem, so position 3 holds something else.
        assertSame( _menuBar.getMenu( "recent" ), file.getItem( 2 ) );
        assertNull( file.getItem( 3 ) );

        // The shortcut mask differs by platform, so the expected accelerators are built from it
        // rather than fixed.
        final int ctrl = Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
        final JMenuItem open = _menuBar.getMenuItem( "open" );
        assertSame( open, file.getItem( 0 ) );
        assertEquals( "Open...", open.getText() );
        assertEquals( KeyEvent.VK_O, open.getMnemonic() );
        assertEquals( KeyStroke.getKeyStroke( KeyEvent.VK_O, ctrl ), open.getAccelerator() );
        // Save All combines the shortcut mask with Shift.
        assertEquals( KeyStroke.getKeyStroke( KeyEvent.VK_S, ctrl | InputEvent.SHIFT_DOWN_MASK ),
                      _menuBar.getMenuItem( "save-all" ).getAccelerator() );
        // a lower-case key gives the same accelerator as the upper-case one
        assertEquals( KeyStroke.getKeyStroke( KeyEvent.VK_Q, ctrl ), _menuBar.getMenuItem( "quit" ).getAccelerator() );
        assertNotNull( open.getIcon() );
        assertEquals( "file.open", open.getActionCommand() );
        // The click fires the action registered under "open", which prints.
        open.doClick();
        assertEquals( "Open ran\n", printed() );

        final JMenuItem clear = _menuBar.getMenuItem( "clear-recent" );
        assertTrue( clear.isEnabled() );
        clear.doClick();
        // The example registers no action under "clear-recent", yet the item is enabled, and
        // clicking it prints nothing.
        assertEquals( "", printed() );
    }

    @Test
    public void skipsUnknownMnemonic()
    {
        // An unresolvable mnemonic still builds the item: the text is set and the mnemonic stays
        // 0.
        final JMenuItem item = build( "unknown-mnemonic.jelly" ).getMenuItem( "item" );
        assertEquals( "Item", item.getText() );
        assertEquals( 0, item.getMnemonic() );
    }

    @Test
    public void checkBoxItemsShareGroupAndFollowAction()
    {
        final JMenuItem normal = _menuBar.getMenuItem( "zoom-normal" );
        final JMenuItem large = _menuBar.getMenuItem( "zoom-large" );
        assertTrue( normal.isSelected() );
        assertFalse( large.isSelected() );
        // Selecting Large clears Normal, so the two check-box items share one group.
        large.doClick();
        assertTrue( large.isSelected() );
        assertFalse( normal.isSelected() );

        // Disabling the action disables its item, so the item follows the action's state.
        large.getAction().setEnabled( false );
        assertFalse( large.isEnabled() );
    }

    @Test
    public void openingMenuEnablesItemsFromActions()
    {
        final JMenuItem saveAll = _menuBar.getMenuItem( "save-all" );
        // Opening File leaves Save All disabled, as its action was disabled when it was
        // registered.
        _menuBar.getMenu( "file" ).setSelected( true );
        assertFalse( saveAll.isEnabled() );
    }

    @Test
    public void listenersReceiveUntilFinalized()
        throws Throwable
    {
        _menuBar.getMenuItem( "hello" ).doClick();
        // Each PrintListener predicate rejects an Integer, so only "hello" prints: once per
        // accepting listener, Help menu first and then the item. The "Nobody" listener, whose id
        // no script holds, prints nothing.
        Broadcaster.get().broadcast( Integer.valueOf( 42 ) );
        assertEquals( "Help menu received hello\nSay Hello item received hello\n", printed() );

        // After finalize, no listener of this bar prints.
        _menuBar.finalize();
        Broadcaster.get().broadcast( "hello" );
        assertEquals( "", printed() );
    }

    @Test
    public void aboutPreferencesAndQuitRunTheirActions()
    {
        _menuBar.getMenuItem( "about" ).doClick();
        _menuBar.getMenuItem( "preferences" ).doClick();
        // TestMenuBar's Quit only prints, so the test runs on after the click.
        _menuBar.getMenuItem( "quit" ).doClick();
        assertEquals( "About ran\nPreferences ran\nQuit ran\n", printed() );
    }

    @Test
    public void missingOrBrokenScriptIsLogged()
    {
        final StringWriter log = new StringWriter();
        // Captures log4j output from the root category so that the messages can be checked.
        Category.getRoot().addAppender( new WriterAppender( new SimpleLayout(), log ) );
        // Both a missing script and a broken one give a bar with no menus instead of an exception;
        // the log text shows both messages.
        assertEquals( 0, build( "no/such/menus.jelly" ).getMenuCount() );
        assertEquals( 0, build( "broken.jelly" ).getMenuCount() );
        assertTrue( log.toString().contains( "Could not find Jelly script" ) );
        assertTrue( log.toString().contains( "error loading menu bar properties" ) );
    }

    private static TestMenuBar build( final String script )
    {
        final TestMenuBar menuBar = new TestMenuBar();
        menuBar.initializeMenuBar( script );
        return menuBar;
    }

    private String printed()
    {
        final String printed = _out.toString();
        // Resetting makes each call return only what was printed since the previous call.
        _out.reset();
        return printed;
    }

    /** The example's menu bar, with a Quit that does not end the
     * tests, a listener tied to an item and one for an id that no
     * script holds.
     */
    private static class TestMenuBar
        extends ExampleMenuBar
    {
        protected void registerQuitAction()
        {
            // A plain PrintAction, with null as the Mac OS X quit handler, so clicking Quit prints
            // without exiting.
            registerQuitAction( "quit", new PrintAction( "Quit" ), null );
        }

        protected void registerListeners()
        {
            super.registerListeners();
            final PrintListener item = new PrintListener( "Say Hello item" );
            // Ties a second listener to the "hello" item's id.
            registerListener( "hello", item, item );
            final PrintListener nobody = new PrintListener( "Nobody" );
            registerListener( "no-such-id", nobody, nobody );
        }
    }

}
