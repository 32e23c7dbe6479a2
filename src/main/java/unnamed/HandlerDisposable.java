/*
 * Disposable handle for a Runnable posted through a coroutine HandlerContext. Its dispose passes
 * that same Runnable instance to removeCallbacks on the context's b field.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {
  public final HandlerContext context;
  public final Runnable block;

  public HandlerDisposable(HandlerContext context, Runnable block) {
    this.context = context;
    this.block = block;
  }

  @Override
  public final void dispose() {
    this.context.b.removeCallbacks(this.block);
  }
}
