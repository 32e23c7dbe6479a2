/*
 * Marks a PartitionBase over a list as RandomAccess; all of its behavior comes from PartitionBase.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessPartition extends PartitionBase implements RandomAccess {
    public RandomAccessPartition(List list, int chunkSize) {
        super(list, chunkSize);
    }
}
