/*
 * Records a new connectivity state on the main thread and notifies the listener only when the
 * state actually changes.
 */
package unnamed;

import com.bumptech.glide.util.Util;

public final class ConnectivityChangeRunnable implements Runnable {

	public final com.bumptech.glide.manager.e monitor;
	public final boolean connected;

	public ConnectivityChangeRunnable(
		com.bumptech.glide.manager.e monitor,
		boolean connected) {
		this.monitor = monitor;
		this.connected = connected;
	}


	@Override
	public final void run() {
		boolean isConnected;
		com.bumptech.glide.manager.e m = this.monitor;
		// getClass() here throws NullPointerException at once if the monitor is null.
		m.getClass();
		Util.assertMainThread();
		com.bumptech.glide.manager.f state = m.a;
		boolean wasConnected = state.a;
		// The stored flag is overwritten before the comparison uses the old value, so a repeat of
		// the same state triggers no callback.
		state.a =
		isConnected = this.connected;
		if (wasConnected != isConnected) {
			state.b
				.onConnectivityChanged(isConnected);
		}
	}
}
