/*
 * Adapts the platform callback for changes to controllable insets into calls on a
 * WindowInsetsControllerCompat listener.
 */
package unnamed;

import android.view.WindowInsetsController;

import androidx.core.view.WindowInsetsControllerCompat;

public final class ControllableInsetsListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final androidx.core.view.s compatController;
    public final WindowInsetsControllerCompat.OnControllableInsetsChangedListener listener;

    public ControllableInsetsListener(androidx.core.view.s compatController, WindowInsetsControllerCompat.OnControllableInsetsChangedListener listener) {
        this.compatController = compatController;
        this.listener = listener;
    }

    @Override
    public void onControllableInsetsChanged(WindowInsetsController controller, int typeMask) {
        androidx.core.view.s compat = this.compatController;
        WindowInsetsControllerCompat.OnControllableInsetsChangedListener compatListener = this.listener;
        // Identity check: events from any other controller are dropped. On a match the listener
        // gets field a of the stored object and the type mask unchanged.
        if (compat.b == controller) {
            compatListener.onControllableInsetsChanged(compat.a, typeMask);
        }
    }
}
