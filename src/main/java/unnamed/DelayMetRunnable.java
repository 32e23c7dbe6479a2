/*
 * Defers one of two static calls on a DelayMetCommandHandler, chosen by kind when the runnable is
 * built.
 */
package unnamed;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayMetRunnable implements Runnable {

	public final int kind;
	public final DelayMetCommandHandler handler;

	public DelayMetRunnable(
		DelayMetCommandHandler handler,
		int kind) {
		this.kind = kind;
		this.handler = handler;
	}


	@Override
	public final void run() {
		// Kind 0 calls a with the handler, and every other kind calls b.
		switch (this.kind) {
			case 0:
			DelayMetCommandHandler.a(this.handler);
			break;
			default:
			DelayMetCommandHandler.b(this.handler);
		}
	}
}
