/*
 * A single Guava AbstractIterator whose kind, fixed at construction, picks one of sixteen lazy
 * sequences in computeNext: lexicographic permutations, deduplicated or filtered views of another
 * iterator, fixed-size index subsets built in a BitSet, range entries clipped to a window, and a
 * post-order tree walk. Each constructor stores a per-kind context in source and a cursor in
 * state. computeNext casts both back to the types its branch expects, so a kind paired with the
 * wrong objects fails with ClassCastException. Guava calls computeNext only when another element
 * is wanted, and endOfData ends the sequence; the value returned with it is ignored.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.PeekingIterator;
import com.google.common.collect.Range;
import com.google.common.collect.TreeTraverser;
import com.google.common.graph.EndpointPair;

import j$.util.Objects;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchableIterator extends AbstractIterator {
   /**
    * Set once by each constructor: 15 selects the tree walk, and any value outside 0 to 14 falls
    * to that same default branch.
    */
   public final int kind;
   public final Object source;
   /**
    * The mutable cursor is usually the wrapped iterator; it is the working permutation for kind 0
    * (null once exhausted), a BitSet for kind 8 and a stack of frames for the tree walk.
    */
   public Object state;

   /**
    * This constructor and the one taking the iterator first differ only in parameter order, and
    * both store the kind unchecked.
    */
   public SwitchableIterator(Object source, Iterator iterator, int kind) {
      this.kind = kind;
      this.source = source;
      this.state = iterator;
   }

   @Override
   public final Object computeNext() {
      switch (this.kind) {
         // Returns a snapshot of the current order, then advances state in place to the next
         // larger arrangement under the comparator. Example: [1,2,3] is returned as is; j stops at
         // 1 since 2 < 3, the pivot 2 swaps with 3 at k = 2, and reversing from index 2 leaves
         // [1,3,2] for the next call.
         case 0: {
            ArrayList current = (ArrayList)this.state;
            List list;
            if (current != null) {
               list = ImmutableList.copyOf(current);
               Objects.requireNonNull((ArrayList)this.state);
               int j = ((ArrayList)this.state).size() - 2;
               Comparator comparator;
               while(true) {
                  comparator = (Comparator)this.source;
                  // Finds the rightmost j whose element is strictly less than its right neighbour;
                  // equal elements never qualify, so duplicate values give no repeated
                  // arrangement.
                  if (j < 0) {
                     j = -1;
                     break;
                  }

                  if (comparator.compare(((ArrayList)this.state).get(j), ((ArrayList)this.state).get(j + 1)) < 0) {
                     break;
                  }

                  --j;
               }

               // With no such j, the current order is the last one. It is still returned, and
               // clearing state makes the following call end iteration.
               if (j == -1) {
                  this.state = null;
                  return list;
               }

               Objects.requireNonNull((ArrayList)this.state);
               Objects.requireNonNull((ArrayList)this.state);
               Object pivot = ((ArrayList)this.state).get(j);
               // Swaps the pivot with the rightmost greater element, then reverses the descending
               // suffix after j so it becomes the smallest tail.
               for(int k = ((ArrayList)this.state).size() - 1; k > j; --k) {
                  if (comparator.compare(pivot, ((ArrayList)this.state).get(k)) < 0) {
                     Collections.swap((ArrayList)this.state, j, k);
                     int size = ((ArrayList)this.state).size();
                     List tail = (ArrayList)this.state;
                     ++j;
                     Collections.reverse(tail.subList(j, size));
                     return list;
                  }
               }

               // Unreachable because the element at j + 1 is greater than the pivot, so the loop
               // always finds a k.
               throw new AssertionError("this statement should be unreachable");
            }

            list = (List)this.endOfData();
            return list;
         }
         // Yields each distinct name once: Set.add returns false for a name already seen, and the
         // set in source keeps its contents between calls.
         case 1: {
            NamedEntry next;
            Object name;
            Object result;
            do {
               Iterator iterator = (Iterator)this.state;
               if (!iterator.hasNext()) {
                  result = this.endOfData();
                  return result;
               }

               next = (NamedEntry)iterator.next();
               name = next.name;
            } while(!((Set)this.source).add(name));

            result = next.name;
            return result;
         }
         // Pairs with two different nodes always pass. A pair whose nodes are equal passes only
         // while the shared flag is false, and getAndSet raises the flag, so at most one such pair
         // is yielded among all iterators that share that AtomicBoolean.
         case 2: {
            EndpointPair pair;
            do {
               Iterator iterator = (Iterator)this.state;
               if (!iterator.hasNext()) {
                  pair = (EndpointPair)this.endOfData();
                  return pair;
               }

               pair = (EndpointPair)iterator.next();
            } while(pair.nodeU().equals(pair.nodeV()) && ((AtomicBoolean)this.source).getAndSet(true));

            return pair;
         }
         // Narrows each value collection with MultimapUtils.filterCollection bound to its key,
         // skips keys left empty, and yields an immutable key-to-collection entry.
         case 3: {
            Object key;
            Collection collection;
            Map.Entry entry;
            do {
               Iterator iterator = (Iterator)this.state;
               if (!iterator.hasNext()) {
                  entry = (Map.Entry)this.endOfData();
                  return entry;
               }

               Map.Entry next = (Map.Entry)iterator.next();
               key = next.getKey();
               collection = MultimapUtils.filterCollection((Collection)next.getValue(),
                     new KeyBoundFunction((MultimapUtils)((MultimapHolder)((MultimapIteratorSource)this.source).holder).multimap, key));
            } while(collection.isEmpty());

            entry = Maps.immutableEntry(key, collection);
            return entry;
         }
         case 4: {
            Object result;
            do {
               Iterator iterator = (Iterator)this.state;
               if (!iterator.hasNext()) {
                  result = this.endOfData();
                  return result;
               }

               result = iterator.next();
            } while(!((Predicate)this.source).apply(result));

            return result;
         }
         // Yields the key of each entry whose value equals the source's value field.
         case 5: {
            Map.Entry next;
            Object result;
            do {
               Iterator iterator = (Iterator)this.state;
               if (!iterator.hasNext()) {
                  result = this.endOfData();
                  return result;
               }

               next = (Map.Entry)iterator.next();
            } while(!((IncidentEdgeSet)this.source).value.equals(next.getValue()));

            result = next.getKey();
            return result;
         }
         // Yields elements of the source's a that its b contains; kind 7 is the same walk but
         // keeps the elements b lacks.
         case 6: {
            Object result;
            do {
               Iterator iterator = (Iterator)this.state;
               if (!iterator.hasNext()) {
                  result = this.endOfData();
                  return result;
               }

               result = iterator.next();
            } while(!((com.google.common.collect.r2)this.source).b.contains(result));

            return result;
         }
         case 7: {
            Object result;
            do {
               Iterator iterator = (Iterator)this.state;
               if (!iterator.hasNext()) {
                  result = this.endOfData();
                  return result;
               }

               result = iterator.next();
            } while(((com.google.common.collect.s2)this.source).b.contains(result));

            return result;
         }
         // Yields every subset of exactly subsetSize indices below index.size(); the first call
         // fills the lowest bits. Each later call moves the top bit of the lowest run of set bits
         // up one place and packs the rest of that run at the bottom. Example with size 4 and
         // subset size 2: {0,1}, {0,2}, {1,2}, {0,3}, {1,3}, {2,3}.
         case 8: {
            BitSet bits = (BitSet)this.state;
            boolean empty = bits.isEmpty();
            IndexedSetView view = (IndexedSetView)this.source;
            if (empty) {
               bits.set(0, view.subsetSize);
            } else {
               int nextSetBit = bits.nextSetBit(0);
               int nextClearBit = bits.nextClearBit(nextSetBit);
               // If the run already reaches index.size(), no higher position exists, so the last
               // subset has been yielded.
               if (nextClearBit == view.index.size()) {
                  return (Set)this.endOfData();
               }

               int l = nextClearBit - nextSetBit - 1;
               bits.set(0, l);
               bits.clear(l, nextClearBit);
               bits.set(nextClearBit);
            }

            // Cloning keeps each returned subset fixed while the working bits keep changing.
            BitSet copy = (BitSet)bits.clone();
            return new BitSetSubset(this, copy);
         }
         // Keeps outer entries whose inner map has the view's columnKey and wraps each one in a
         // MapEntryView that also holds this iterator.
         case 9: {
            Map.Entry next;
            Map.Entry result;
            do {
               Iterator iterator = (Iterator)this.state;
               if (!iterator.hasNext()) {
                  result = (Map.Entry)this.endOfData();
                  return result;
               }

               next = (Map.Entry)iterator.next();
            } while(!((Map)next.getValue()).containsKey(((ViewMap)this.source).columnKey));

            result = new MapEntryView(this, next);
            return result;
         }
         // Ends at the first entry whose upper bound is at or below the sub-range's lower bound
         // instead of skipping it; otherwise yields that range clipped to the sub-range, with its
         // value.
         case 10: {
            Iterator iterator = (Iterator)this.state;
            Map.Entry entry;
            if (iterator.hasNext()) {
               RangeEntry next = (RangeEntry)iterator.next();
               Cut upper = next.range.upperBound;
               LowerBoundFilter filter = (LowerBoundFilter)this.source;
               if (upper.compareTo(filter.subRangeMap.subRange.lowerBound) <= 0) {
                  entry = (Map.Entry)this.endOfData();
               } else {
                  Range subRange = filter.subRangeMap.subRange;
                  entry = Maps.immutableEntry(next.range.intersection(subRange), next.value);
               }
            } else {
               entry = (Map.Entry)this.endOfData();
            }

            return entry;
         }
         // Ends once an entry starts at or above the sub-range's upper bound, skips entries that
         // end at or below its lower bound, and yields the rest intersected with the sub-range.
         case 11: {
            RangeEntry next;
            Map.Entry entry;
            Range range;
            Cut upper;
            SubRangeMap subRangeMap;
            do {
               Iterator iterator = (Iterator)this.state;
               if (!iterator.hasNext()) {
                  entry = (Map.Entry)this.endOfData();
                  return entry;
               }

               next = (RangeEntry)iterator.next();
               Cut lower = next.range.lowerBound;
               UpperBoundFilter filter = (UpperBoundFilter)this.source;
               if (lower.compareTo(filter.subRangeMap.subRange.upperBound) >= 0) {
                  entry = (Map.Entry)this.endOfData();
                  return entry;
               }

               range = next.range;
               upper = range.upperBound;
               subRangeMap = filter.subRangeMap;
            } while(upper.compareTo(subRangeMap.subRange.lowerBound) <= 0);

            entry = Maps.immutableEntry(range.intersection(subRangeMap.subRange), next.value);
            return entry;
         }
         // Yields entries keyed by the range's upper bound until a range's upper bound passes the
         // window's upper bound; the first such range ends iteration.
         case 12: {
            Iterator iterator = (Iterator)this.state;
            Map.Entry entry;
            if (!iterator.hasNext()) {
               entry = (Map.Entry)this.endOfData();
            } else {
               Range range = (Range)iterator.next();
               entry = ((Range)((RangeMapView)this.source).boundWindow).upperBound.isLessThan(range.upperBound) ? (Map.Entry)this.endOfData()
                     : Maps.immutableEntry(range.upperBound, range);
            }

            return entry;
         }
         case 13: {
            PeekingIterator iterator = (PeekingIterator)this.state;
            Map.Entry entry;
            if (!iterator.hasNext()) {
               entry = (Map.Entry)this.endOfData();
            } else {
               Range range = (Range)iterator.next();
               entry = ((Range)((RangeMapView)this.source).boundWindow).lowerBound.isLessThan(range.upperBound) ? Maps.immutableEntry(range.upperBound, range)
                     : (Map.Entry)this.endOfData();
            }

            return entry;
         }
         // Ends when the restriction starts at or after the range's end. Otherwise the range is
         // clipped to the restriction and keyed by its clipped lower bound, and iteration ends
         // instead if lowerBoundWindow lacks that bound.
         case 14: {
            Iterator iterator = (Iterator)this.state;
            Map.Entry entry;
            if (!iterator.hasNext()) {
               entry = (Map.Entry)this.endOfData();
            } else {
               Range range = (Range)iterator.next();
               RangeFilter filter = (RangeFilter)this.source;
               if (filter.restriction.lowerBound.compareTo(range.upperBound) >= 0) {
                  entry = (Map.Entry)this.endOfData();
               } else {
                  Range clipped = range.intersection(filter.restriction);
                  Cut lower = clipped.lowerBound;
                  entry = filter.lowerBoundWindow.contains(lower) ? Maps.immutableEntry(clipped.lowerBound, clipped) : (Map.Entry)this.endOfData();
               }
            }

            return entry;
         }
         // Each frame pairs a node with its unvisited children, and a node is returned only after
         // all its children. Example: root r with leaf children a and b yields a, then b, then r.
         default: {
            ArrayDeque deque;
            IteratorWithValue last;
            Object result;
            // post-order walk: descend until the deepest node has no more children
            while(true) {
               deque = (ArrayDeque)this.state;
               if (deque.isEmpty()) {
                  result = this.endOfData();
                  return result;
               }

               last = (IteratorWithValue)deque.getLast();
               if (!last.iterator.hasNext()) {
                  break;
               }

               Object child = last.iterator.next();
               deque.addLast(new IteratorWithValue(((TreeTraverser)this.source).children(child).iterator(), child));
            }

            deque.removeLast();
            result = last.value;
            return result;
         }
      }
   }

   public SwitchableIterator(Iterator iterator, Object source, int kind) {
      this.kind = kind;
      this.state = iterator;
      this.source = source;
   }

   /**
    * Seeds the stack with the root's frame, so the root comes last, and a root without children
    * yields just itself.
    */
   public SwitchableIterator(TreeTraverser traverser, Object root) {
      this.kind = 15;
      this.source = traverser;
      ArrayDeque deque = new ArrayDeque<>();
      this.state = deque;
      deque.addLast(new IteratorWithValue(traverser.children(root).iterator(), root));
   }

   public SwitchableIterator(MultimapIteratorSource source) {
      this.kind = 3;
      this.source = source;
      this.state = ((MultimapUtils)((MultimapHolder)source.holder).multimap).unfiltered.asMap().entrySet().iterator();
   }

   /**
    * Copies the list, so advancing never changes the caller's list. Generation starts from the
    * given order, which means only that arrangement and the ones after it are produced.
    */
   public SwitchableIterator(List list, Comparator comparator) {
      this.kind = 0;
      this.state = Lists.newArrayList(list);
      this.source = comparator;
   }

   public SwitchableIterator(ViewMap view) {
      this.kind = 9;
      this.source = view;
      this.state = ((com.google.common.collect.b3)view.table).c.entrySet().iterator();
   }

   public SwitchableIterator(com.google.common.collect.r2 intersection) {
      this.kind = 6;
      this.source = intersection;
      this.state = intersection.a.iterator();
   }

   public SwitchableIterator(com.google.common.collect.s2 difference) {
      this.kind = 7;
      this.source = difference;
      this.state = difference.a.iterator();
   }

   /**
    * Starts with no bits set, so the first computeNext fills the lowest subsetSize bits; the size
    * argument only presizes the BitSet.
    */
   public SwitchableIterator(IndexedSetView view) {
      this.kind = 8;
      this.source = view;
      this.state = new BitSet(view.index.size());
   }
}
