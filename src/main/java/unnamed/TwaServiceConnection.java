/*
 * Tracks a bound trusted web activity service. On connection it wraps the binder, gives the
 * wrapper to every waiting completer, clears the list and sets state to 1. On disconnection it
 * drops the service, runs the disconnect action and sets state to 2.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.trusted.ITrustedWebActivityService;

import androidx.browser.trusted.TrustedWebActivityServiceConnection;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;

public final class TwaServiceConnection implements ServiceConnection {
    public final ConnectionLock connectionLock;
    public final Runnable onDisconnected;
    /**
     * 0 before connecting, 1 once connected, 2 after a disconnect.
     */
    public int state = 0;
    public TrustedWebActivityServiceConnection service = null;
    public Exception exception = null;
    public final ArrayList pendingCompleters = new ArrayList();

    public TwaServiceConnection(DisconnectAction onDisconnected) {
        this.onDisconnected = onDisconnected;
        this.connectionLock = new ConnectionLock();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.service = new TrustedWebActivityServiceConnection(ITrustedWebActivityService.Stub.asInterface(iBinder), componentName);
        ArrayList arrayList = this.pendingCompleters;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((CallbackToFutureAdapter.Completer) arrayList.get(i)).set(this.service);
        }
        // Clearing the list means each completer is set only once. Completers added later are not
        // resolved by this method.
        arrayList.clear();
        // State changes only after every waiting completer has received the service.
        this.state = 1;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.service = null;
        // The action runs before state becomes 2, so it still sees the previous state.
        this.onDisconnected.run();
        this.state = 2;
    }
}
