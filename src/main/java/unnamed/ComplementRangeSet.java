/*
 * Range set view whose contents are everything outside a backing TreeRangeSet. Queries negate the
 * backing set and writes go to it reversed, so the two stay complements, and complement returns
 * the backing set itself.
 */
package unnamed;

import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;
import com.google.common.collect.TreeRangeSet;

public final class ComplementRangeSet extends TreeRangeSet {
   public final TreeRangeSet backing;

   public ComplementRangeSet(TreeRangeSet backing) {
      super(new ComplementRangeMap(backing.a, Range.all()));
      this.backing = backing;
   }

   // Mutations are applied inversely to the backing set.
   public final void add(Range range) {
      this.backing.remove(range);
   }

   public final RangeSet complement() {
      return this.backing;
   }

   /**
    * With backing holding [1,5], contains(3) is false and contains(7) is true.
    */
   public final boolean contains(Comparable value) {
      boolean result;
      if (!this.backing.contains(value)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final void remove(Range range) {
      this.backing.add(range);
   }
}
