/*
 * Wraps an item with a fixed int weight, which getWeight returns unchanged.
 */
package unnamed;

public final class WeightedItem2 extends WeightedItemBase {
   public final int weight;

   public WeightedItem2(Object item, int weight) {
      super(item);
      this.weight = weight;
   }

   @Override
   public final int getWeight() {
      return this.weight;
   }
}
