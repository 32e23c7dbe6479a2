/*
 * Iterator that converts the elements of a wrapped iterator through transform, with kind choosing
 * the conversion. Kinds 0 and 1 wrap each map entry in an EntryView tagged 1 or 2. Other kinds
 * wrap each element collection together with the delegate of the MapWrapper held in collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MappingIterator extends TransformingIterator {
    public final int kind;
    public final Collection collection;

    public MappingIterator(Collection collection, Iterator iterator, int i) {
        super(iterator);
        this.kind = i;
        this.collection = collection;
    }

    @Override // unnamed.TransformingIterator
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                return new EntryView(this, (Map.Entry) obj, 1);
            case 1:
                return new EntryView(this, (Map.Entry) obj, 2);
            default:
                // This branch needs collection to be a MapWrapper and each element to be a
                // Collection.
                return Checks.wrap(((MapWrapper) this.collection).delegate, (Collection) obj);
        }
    }
}
