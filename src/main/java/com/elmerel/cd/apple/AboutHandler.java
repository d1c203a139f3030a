package com.elmerel.cd.apple;

/** Handles the "About" item of the Mac OS X application menu.
 *
 * @see OSXAdapter
 */
public interface AboutHandler
{
    /** Called when the user chooses "About" in the application menu.
     */
    void handleAbout();
}
