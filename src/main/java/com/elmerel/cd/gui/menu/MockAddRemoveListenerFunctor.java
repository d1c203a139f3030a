package com.elmerel.cd.gui.menu;

/** Mock functor that only records whether its methods were called.
 */
class MockAddRemoveListenerFunctor
    extends AddRemoveListenerFunctor
{
    boolean addListenerCalled = false;
    boolean removeListenerCalled = false;

    MockAddRemoveListenerFunctor()
    {
        // The null predicate and listener are never used, because both methods are overridden to
        // only set the flags.
        super( null, null );
    }

    public void addListener()
    {
        addListenerCalled = true;
    }

    public void removeListener()
    {
        removeListenerCalled = true;
    }
}
