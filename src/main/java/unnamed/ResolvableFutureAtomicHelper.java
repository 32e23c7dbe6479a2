/*
 * Lock-based atomic helper for AbstractResolvableFuture. Each compare-and-set method takes the
 * future's monitor, compares one field against expected by reference, writes update only on a
 * match and returns whether it wrote. The waiter setters write plainly without any lock.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class ResolvableFutureAtomicHelper extends AtomicHelper {
   public final boolean casListeners(AbstractResolvableFuture future, ListenerNode expected, ListenerNode update) {
      synchronized(future) {
         // The comparison is by identity, so an equal but distinct object counts as a mismatch and
         // leaves field b unchanged.
         if (future.b != expected) {
            return false;
         } else {
            future.b = update;
            return true;
         }
      }
   }

   public final boolean casValue(AbstractResolvableFuture future, Object expected, Object update) {
      synchronized(future) {
         if (future.a != expected) {
            return false;
         } else {
            future.a = update;
            return true;
         }
      }
   }

   public final boolean casWaiters(AbstractResolvableFuture future, WaiterNode expected, WaiterNode update) {
      synchronized(future) {
         if (future.c != expected) {
            return false;
         } else {
            future.c = update;
            return true;
         }
      }
   }

   public final void setNext(WaiterNode waiter, WaiterNode next) {
      waiter.next = next;
   }

   public final void setThread(WaiterNode waiter, Thread thread) {
      waiter.thread = thread;
   }
}
