/*
 * Lifecycle listener whose destroy callback calls remove on the owner's field a with the stored
 * lifecycle; start and stop do nothing, so only destruction changes state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

public final class RequestManagerCleanup implements LifecycleListener {
    public final com.bumptech.glide.manager.b owner;
    public final Lifecycle lifecycle;

    public RequestManagerCleanup(com.bumptech.glide.manager.b owner, Lifecycle lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onDestroy() {
        owner.a.remove(lifecycle);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
