/*
 * Presents a filtered view of a BiMap whose entries must pass a predicate. It keeps a paired view
 * of the inverse map, filtered by an InverseEntryPredicate. The public constructor builds the pair
 * so that each view's inverse() returns the other.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.BiMap;

import java.util.Set;

public final class FilteredBiMapView extends FilteredEntryMapView implements BiMap {
    public final BiMap inverseView;

    public FilteredBiMapView(BiMap biMap, Predicate predicate) {
        super(biMap, predicate);
        // Passing this as the third argument makes the inverse view point back here. Building
        // another inverse instead would recurse without end.
        this.inverseView = new FilteredBiMapView(biMap.inverse(), new InverseEntryPredicate(predicate), this);
    }

    public FilteredBiMapView(BiMap biMap, InverseEntryPredicate inversePredicate, BiMap inverse) {
        super(biMap, inversePredicate);
        this.inverseView = inverse;
    }

    @Override // com.google.common.collect.BiMap
    public Object forcePut(Object key, Object value) {
        // A pair that the predicate rejects throws IllegalArgumentException before the backing map
        // changes.
        Preconditions.checkArgument(satisfies(key, value));
        return ((BiMap) this.unfiltered).forcePut(key, value);
    }

    @Override // com.google.common.collect.BiMap
    public BiMap inverse() {
        return this.inverseView;
    }

    @Override // com.google.common.collect.BiMap
    public Set values() {
        return this.inverseView.keySet();
    }
}
