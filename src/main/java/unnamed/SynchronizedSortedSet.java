/*
 * Wraps a SortedSet so that every call takes a shared mutex before reaching the delegate. headSet,
 * subSet and tailSet return new wrappers around the delegate's range views that use the same
 * mutex. As a result, operations through a view and through the parent set are serialised on one
 * lock.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Set;
import java.util.SortedSet;

public class SynchronizedSortedSet extends SynchronizedSet implements SortedSet {

   public SynchronizedSortedSet(Object delegate, Object mutex) {
      super(delegate, mutex);
   }

   @Override
   public Collection delegateCollection() {
      return delegate();
   }

   @Override
   public Set delegateSet() {
      return delegate();
   }

   /**
    * Casts the delegate stored by the superclass to SortedSet. delegateCollection() and
    * delegateSet() both go through this method, so every path sees the delegate as its sorted
    * type.
    */
   public SortedSet delegate() {
      return (SortedSet) super.delegateSet();
   }

   @Override
   public final Comparator comparator() {
      synchronized (mutex) {
         return delegate().comparator();
      }
   }

   @Override
   public final Object first() {
      // Runs under the lock like last(). On an empty delegate, the NoSuchElementException that
      // SortedSet defines passes straight through.
      synchronized (mutex) {
         return delegate().first();
      }
   }

   @Override
   public SortedSet headSet(Object toElement) {
      synchronized (mutex) {
         return (new SynchronizedSortedSet(delegate().headSet(toElement), mutex));
      }
   }

   @Override
   public final Object last() {
      synchronized (mutex) {
         return delegate().last();
      }
   }

   @Override
   public SortedSet subSet(Object fromElement, Object toElement) {
      synchronized (mutex) {
         return (new SynchronizedSortedSet(delegate().subSet(fromElement, toElement), mutex));
      }
   }

   @Override
   public SortedSet tailSet(Object fromElement) {
      synchronized (mutex) {
         return (new SynchronizedSortedSet(delegate().tailSet(fromElement), mutex));
      }
   }

   private static final long serialVersionUID = 0;
}
