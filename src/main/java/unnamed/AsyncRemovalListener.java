/*
 * Hands each cache removal notification to the executor instead of handling it on the calling
 * thread, by packing the wrapped listener and the notification into an ActionRunnable and
 * submitting it.
 */
package unnamed;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

/**
 * Wraps and forwards removal notifications.
 */
public final class AsyncRemovalListener<K, V> implements RemovalListener<K, V> {

	public final Executor executor;
	public final RemovalListener<K, V> listener;

	/** Creates listener with given {@code executor} and {@code listener}. */
	public AsyncRemovalListener(RemovalListener<K, V> listener, Executor executor) {
		this.executor = executor;
		this.listener = listener;
	}

	@Override
	public final void onRemoval(final RemovalNotification<K, V> notification) {
		ActionRunnable action = new ActionRunnable(29, listener, notification);
		// Whether delivery is asynchronous and in order depends only on the executor supplied.
		executor.execute(action);
	}
}
