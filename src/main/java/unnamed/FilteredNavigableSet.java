/*
 * Presents the elements of an underlying NavigableSet that pass a predicate as a NavigableSet of
 * their own. Each lookup runs on the unfiltered set and takes the first match, searching forward
 * or, through a descending view or iterator, backward. View methods wrap the matching unfiltered
 * view with Sets.filter, so they stay live. The base class holds the unfiltered collection and the
 * predicate, and the casts require that collection to be a NavigableSet.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableSet;

public final class FilteredNavigableSet extends FilteredSetBase implements NavigableSet {
   @Override
   public final Object ceiling(Object element) {
      // Scans the inclusive tail upward, so the result is the smallest matching element at or
      // above the argument, or null if there is none.
      return Iterables.find(((NavigableSet)this.unfiltered).tailSet(element, true), this.predicate, null);
   }

   @Override
   public final Iterator descendingIterator() {
      return Iterators.filter(((NavigableSet)this.unfiltered).descendingIterator(), this.predicate);
   }

   @Override
   public final NavigableSet descendingSet() {
      return Sets.filter(((NavigableSet)this.unfiltered).descendingSet(), this.predicate);
   }

   @Override
   public final Object floor(Object element) {
      // Walks the inclusive head set from its high end, giving the largest matching element at or
      // below the argument, or null.
      return Iterators.find(((NavigableSet)this.unfiltered).headSet(element, true).descendingIterator(), this.predicate, null);
   }

   @Override
   public final NavigableSet headSet(Object toElement, boolean inclusive) {
      return Sets.filter(((NavigableSet)this.unfiltered).headSet(toElement, inclusive), this.predicate);
   }

   @Override
   public final Object higher(Object element) {
      return Iterables.find(((NavigableSet)this.unfiltered).tailSet(element, false), this.predicate, null);
   }

   @Override
   public final Object last() {
      // Unlike the other lookups, no default is passed, so an empty match throws
      // NoSuchElementException.
      return Iterators.find(((NavigableSet)this.unfiltered).descendingIterator(), this.predicate);
   }

   @Override
   public final Object lower(Object element) {
      return Iterators.find(((NavigableSet)this.unfiltered).headSet(element, false).descendingIterator(), this.predicate, null);
   }

   @Override
   public final Object pollFirst() {
      // Removes and returns the lowest matching element, or null if none matches; elements that
      // fail the predicate stay in place.
      return Iterables.removeFirstMatching((NavigableSet)this.unfiltered, this.predicate);
   }

   @Override
   public final Object pollLast() {
      return Iterables.removeFirstMatching(((NavigableSet)this.unfiltered).descendingSet(), this.predicate);
   }

   @Override
   public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
      return Sets.filter(((NavigableSet)this.unfiltered).subSet(fromElement, fromInclusive, toElement, toInclusive), this.predicate);
   }

   @Override
   public final NavigableSet tailSet(Object fromElement, boolean inclusive) {
      return Sets.filter(((NavigableSet)this.unfiltered).tailSet(fromElement, inclusive), this.predicate);
   }

   public FilteredNavigableSet(Collection unfiltered, Predicate predicate) {
      super(unfiltered, predicate);
   }
}
