package com.elmerel.cd.apple;

import java.awt.Desktop;
import java.awt.desktop.AboutEvent;
import java.awt.desktop.PreferencesEvent;
import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitResponse;

/** Singleton that hands the About, Preferences and Quit handlers
 * to the Mac OS X application menu, through the handlers of
 * <code>java.awt.Desktop</code>.
 */
public final class OSXAdapter
{
    private static final OSXAdapter INSTANCE = new OSXAdapter();

    private OSXAdapter()
    {}

    /** Returns the single instance.
     */
    public static OSXAdapter getInstance()
    {
        return INSTANCE;
    }

    public void setAboutHandler( final AboutHandler handler )
    {
        // Each call replaces the About handler set before. Desktop.getDesktop() throws where the
        // desktop API is not supported or the environment is headless.
        Desktop.getDesktop().setAboutHandler( new java.awt.desktop.AboutHandler()
            {
                public void handleAbout( AboutEvent e )
                {
                    handler.handleAbout();
                }
            } );
    }

    public void setPreferencesHandler( final PreferencesHandler handler )
    {
        Desktop.getDesktop().setPreferencesHandler( new java.awt.desktop.PreferencesHandler()
            {
                public void handlePreferences( PreferencesEvent e )
                {
                    handler.handlePreferences();
                }
            } );
    }

    /** Once the handler returns, the quit request is cancelled:
     * a handler that quits ends the program itself.
     */
    public void setQuitHandler( final QuitHandler handler )
    {
        Desktop.getDesktop().setQuitHandler( new java.awt.desktop.QuitHandler()
            {
                public void handleQuitRequestWith( QuitEvent e,
                                                   QuitResponse response )
                {
                    // The handler runs first. A handler that calls System.exit never returns, so
                    // cancelQuit is not reached.
                    handler.handleQuit();
                    response.cancelQuit();
                }
            } );
    }

}
