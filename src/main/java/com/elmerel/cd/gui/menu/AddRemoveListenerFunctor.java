package com.elmerel.cd.gui.menu;

import com.elmerel.message.Broadcaster;
import com.elmerel.message.MessageListener;
import com.elmerel.message.MessagePredicate;

import org.apache.log4j.Category;

/** Functor class that adds or removes a message
 * listener from the global <code>Broadcaster</code> instance.
 * It is used by the jelly tag implementations to
 * register and unregister listeners during the course of the
 * instantiation and destruction of the menu. 
 *
 * @see Broadcaster
 */
public class AddRemoveListenerFunctor
{
    private static final Category LOG = 
        Category.getInstance( AddRemoveListenerFunctor.class );

    private MessageListener _messageListener = null;
    private MessagePredicate _messagePredicate = null;

    /**
     * Either argument may be null. A null listener makes both methods do nothing; a null predicate
     * only blocks adding.
     */
    public AddRemoveListenerFunctor( final MessagePredicate predicate, 
                                     final MessageListener listener )
    {
        _messagePredicate  = predicate;
        _messageListener   = listener;
    }

    /** Adds the previously-specified
     * <code>MessageListener</code> to the global
     * <code>Broadcaster</code> instance, using
     * the specified <code>MessagePredicate</code>.
     */
    public void addListener()
    {
        // Both parts are needed to register; with either one missing the call does nothing and
        // logs nothing.
        if ( null != _messageListener &&
             null != _messagePredicate )
        {
            // The guard avoids building the message string when debug logging is off.
            if (LOG.isDebugEnabled())
            {
                LOG.debug( "adding message listener: " + _messageListener + " with predicate " + _messagePredicate );
            }
            Broadcaster.get().registerListener( _messagePredicate, _messageListener );
        }
    }

    /** Removes the previously-specified
     * <code>MessageListener</code> from the global
     * <code>Broadcaster</code> instance.
     */
    public void removeListener()
    {
        // Removal needs only the listener, matching the broadcaster call. It still reaches the
        // broadcaster for a listener that was never added.
        if ( null != _messageListener )
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug( "removing message listener: " + _messageListener );
            }
            Broadcaster.get().unregisterListener( _messageListener );
        }
    }

}
