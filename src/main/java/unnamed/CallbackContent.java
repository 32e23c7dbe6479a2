/*
 * Wraps a ByteBuffer as Jetty request-body content and forwards every completion signal, and the
 * question of how it may be invoked, to a single supplied callback.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.eclipse.jetty.server.HttpInput;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.util.thread.Invocable;

public final class CallbackContent extends HttpInput.Content {

	public final Callback callback;

	public CallbackContent(
		final ByteBuffer buffer,
		final Callback callback) {
		super(buffer);
		this.callback = callback;
	}

	@Override
	public final void failed(Throwable x) {
		// Failure goes straight to the callback, which is how whoever supplied the buffer learns
		// that it was not consumed.
		callback.failed(x);
	}

	@Override
	public final Invocable.InvocationType getInvocationType() {
		// Reports the callback's invocation type, because completing this content means running
		// that callback.
		return callback.getInvocationType();
	}

	@Override
	public final void succeeded() {
		// Success is forwarded unchanged, so the callback runs when this content is marked
		// consumed.
		callback.succeeded();
	}
}
