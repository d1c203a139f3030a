package com.elmerel.cd.apple;

/** Handles the "Quit" item of the Mac OS X application menu.
 *
 * @see OSXAdapter
 */
public interface QuitHandler
{
    /** Called when the user chooses "Quit" in the application menu.
     */
    void handleQuit();
}
