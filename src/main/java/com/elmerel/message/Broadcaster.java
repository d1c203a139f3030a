package com.elmerel.message;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Category;

/** The global broadcaster: hands each broadcast message to every
 * registered <code>MessageListener</code> whose
 * <code>MessagePredicate</code> accepts it.
 */
public class Broadcaster
{
    private static final Category LOG =
        Category.getInstance( Broadcaster.class );

    private static final Broadcaster INSTANCE = new Broadcaster();

    /**
     * Keys are listeners and values are their predicates. Registering a listener again replaces
     * its predicate but keeps its place, so delivery follows the order of first registration.
     */
    private final Map _listeners = new LinkedHashMap();

    private Broadcaster()
    {}

    /** Returns the global instance.
     */
    public static Broadcaster get()
    {
        return INSTANCE;
    }

    /** Registers the listener; it receives the messages that
     * the predicate accepts.
     */
    public synchronized void registerListener( final MessagePredicate predicate,
                                               final MessageListener listener )
    {
        _listeners.put( listener, predicate );
    }

    /** Unregisters the listener; it receives no more messages.
     */
    public synchronized void unregisterListener( final MessageListener listener )
    {
        _listeners.remove( listener );
    }

    /** Hands the message to each registered listener whose
     * predicate accepts it.
     */
    public void broadcast( final Object message )
    {
        final Map listeners;
        synchronized ( this )
        {
            // The copy is made under the lock and delivery happens outside it. A listener may
            // therefore register or unregister others while a message is delivered; the change
            // applies from the next broadcast.
            listeners = new LinkedHashMap( _listeners );
        }
        LOG.debug( "broadcasting message: " + message );
        final Iterator itr = listeners.entrySet().iterator();
        while ( itr.hasNext() )
        {
            final Map.Entry entry = (Map.Entry) itr.next();
            // A predicate or listener that throws stops delivery to the listeners after it.
            if ( ( (MessagePredicate) entry.getValue() ).evaluate( message ) )
            {
                ( (MessageListener) entry.getKey() ).messageReceived( message );
            }
        }
    }

}
