package com.elmerel.message;

/** Decides whether a <code>MessageListener</code> receives a message.
 *
 * @see Broadcaster
 */
public interface MessagePredicate
{
    /** Returns true if the message is to be delivered.
     */
    boolean evaluate( Object message );
}
