package com.elmerel.message;

/** Receives the messages that the <code>Broadcaster</code> hands on.
 *
 * @see Broadcaster
 */
public interface MessageListener
{
    /** Called with each broadcast message that the listener's
     * predicate accepts.
     */
    void messageReceived( Object message );
}
