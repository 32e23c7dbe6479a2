/*
 * Provides one shared continuation that runs in the empty coroutine context and ignores whatever
 * it is resumed with.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
   public static final EmptyContinuation instance = new EmptyContinuation();
   public static final EmptyCoroutineContext context;

   static {
      EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
      context = emptyContext;
   }

   @Override
   public final CoroutineContext getContext() {
      return context;
   }

   @Override
   public final void resumeWith(Object result) {
   }
}
