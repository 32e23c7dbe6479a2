/*
 * Runs one of two actions chosen by kind at construction. For kind 0 it passes a cancellation on
 * to a second future. Any other kind registers a provider with a holder under the holder's lock.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.inject.Provider;

public final class CancelOrRegisterRunnable implements Runnable {

	public final Object first;
	public final Object second;
	public final int kind;

	public CancelOrRegisterRunnable(
		int kind,
		Object first,
		Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}


	@Override
	public final void run() {
		switch (kind) {
			case 0:
				// Cancels the second future, allowing interruption, only if the future in the
				// worker's z field has already been cancelled. Otherwise it does nothing.
				if (((WorkerWrapper) this.first).z.isCancelled()) {
					ListenableFuture future = (ListenableFuture) this.second;
					future.cancel(true);
				}
				break;
			default:
				ProviderHolder holder = (ProviderHolder) this.first;
				Provider provider = (Provider) this.second;
				// Locking the holder makes the null check on values and the add that follows a
				// single step with respect to other code that synchronizes on the same holder.
				synchronized (holder) {
					if (holder.values == null) {
						// While values is still null the provider is queued without being called.
						// Once values exists, the provider's result is added at once.
						holder.pendingProviders.add(provider);
					}
					else {
						holder.values.add(provider.get());
					}
				}
		}
	}
}
