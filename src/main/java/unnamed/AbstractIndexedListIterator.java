/*
 * Read-only list iterator over positions 0 to size-1 whose cursor index sits between elements,
 * with subclasses supplying only getElement. next reads at the cursor and then advances, while
 * previous steps back and then reads, so nextIndex and previousIndex are index and index-1.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

public abstract class AbstractIndexedListIterator extends UnmodifiableListIterator {
   public final int size;
   public int index;

   public AbstractIndexedListIterator(int size, int index) {
      // index may equal size, which starts the cursor past the end: with size 3 and index 3,
      // hasNext is false and previous returns getElement(2).
      Preconditions.checkPositionIndex(index, size);
      this.size = size;
      this.index = index;
   }

   public abstract Object getElement(int index);

   public final boolean hasNext() {
      return this.index < this.size;
   }

   public final boolean hasPrevious() {
      return this.index > 0;
   }

   public final Object next() {
      if (!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         return this.getElement(this.index++);
      }
   }

   public final int nextIndex() {
      return this.index;
   }

   public final Object previous() {
      if (!this.hasPrevious()) {
         throw new NoSuchElementException();
      } else {
         return this.getElement(--this.index);
      }
   }

   public final int previousIndex() {
      return this.index - 1;
   }
}
