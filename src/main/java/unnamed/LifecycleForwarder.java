package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Passes ON_START, ON_STOP and ON_DESTROY to the handler with the event's owner; other lifecycle
 * events are not forwarded.
 */
public final class LifecycleForwarder implements LifecycleObserver {
    public final LifecycleOwner owner;
    public final LifecycleCallbacks handler;

    public LifecycleForwarder(LifecycleOwner owner, LifecycleCallbacks handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        handler.onOwnerStarted(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        handler.onOwnerStopped(owner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        handler.onOwnerDestroyed(owner);
    }
}
