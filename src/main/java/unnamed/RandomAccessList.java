/*
 * ForwardingList over list that also carries the RandomAccess marker interface.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends ForwardingList implements RandomAccess {
    public RandomAccessList(List list) {
        super(list);
    }
}
