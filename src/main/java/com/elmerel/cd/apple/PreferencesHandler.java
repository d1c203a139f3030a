package com.elmerel.cd.apple;

/** Handles the "Preferences" item of the Mac OS X application menu.
 *
 * @see OSXAdapter
 */
public interface PreferencesHandler
{
    /** Called when the user chooses "Preferences" in the application menu.
     */
    void handlePreferences();
}
