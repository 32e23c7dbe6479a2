package unnamed;

/**
 * Holds a min/max pair plus the last raw inputs, and update fills the bounds from two values.
 */
public final class RangeTracker {
   public int minValue;
   public int maxValue;
   public int first;
   public int second;
   public int lower;
   public int upper;
   public boolean reversed;
   public boolean dirty;

   public final void update(int first, int second) {
      this.first = first;
      this.second = second;
      this.dirty = true;
      // When reversed is set, the pair is swapped, so update(10, 3) gives min 3 and max 10;
      // Integer.MIN_VALUE leaves its bound as it was.
      if (this.reversed) {
         if (second != Integer.MIN_VALUE) {
            this.minValue = second;
         }

         if (first != Integer.MIN_VALUE) {
            this.maxValue = first;
         }
      } else {
         if (first != Integer.MIN_VALUE) {
            this.minValue = first;
         }

         if (second != Integer.MIN_VALUE) {
            this.maxValue = second;
         }
      }

   }
}
