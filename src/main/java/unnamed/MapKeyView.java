/*
 * Presents one key of an ObservableMap as a collection holding at most that key: its size is 1
 * while the backing map contains the key, and 0 otherwise.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeyView extends ForwardingCollectionBase {
    public final Object key;
    public final ObservableMap owner;

    public MapKeyView(ObservableMap observableMap, Object obj) {
        this.owner = observableMap;
        this.key = obj;
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this);
    }

    @Override
    public int size() {
        return this.owner.backingMap.containsKey(this.key) ? 1 : 0;
    }
}
