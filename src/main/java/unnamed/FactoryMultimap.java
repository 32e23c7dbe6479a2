/*
 * A multimap whose per-key value collections come from a supplied factory. The same class can
 * therefore hold lists, plain sets, sorted sets or navigable sets as values. The superclass owns
 * the backing map. This class creates each new value collection through factory, chooses
 * unmodifiable and wrapped views that match the collection's most specific interface, and writes
 * and reads its state for Java serialization. factory must be assigned before any key receives its
 * first value.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.base.Supplier;
import com.google.common.collect.Sets;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class FactoryMultimap extends MapBasedMultimap {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;
    /**
     * Not set by the constructor, so createCollection throws NullPointerException until it is
     * assigned. It is transient, and readObject restores it explicitly rather than through default
     * serialization.
     */
    public transient Supplier factory;

    public FactoryMultimap(Map map) {
        super(map);
    }

    @Override
    public final Collection createCollection() {
        // The supplier's result is cast to Collection and becomes the value store for one key. A
        // supplier that returns another type fails here with ClassCastException.
        return (Collection) this.factory.get();
    }

    @GwtIncompatible
    @J2ktIncompatible
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        // The order is factory and then map, after the default fields. readObject reads them back
        // in that same order, so any change must be made in both methods.
        stream.writeObject(this.factory);
        stream.writeObject(this.map);
    }

    @GwtIncompatible
    @J2ktIncompatible
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // requireNonNull makes deserialization fail if the stream holds null for the factory or
        // the map.
        this.factory = (Supplier) Objects.requireNonNull(stream.readObject());
        setMap((Map) Objects.requireNonNull(stream.readObject()));
    }

    @Override
    public final Map createAsMap() {
        return createMapView();
    }

    @Override
    public final Set createKeySet() {
        return createKeySetView();
    }

    @Override
    public final Collection unmodifiableCollectionSubclass(Collection collection) {
        // Checks go from most specific to least, with NavigableSet before SortedSet before Set. A
        // navigable set is also sorted, so reversing the order would return a weaker view. For
        // example, a TreeSet receives unmodifiableNavigableSet.
        if (collection instanceof NavigableSet) {
            return Sets.unmodifiableNavigableSet((NavigableSet) collection);
        }
        if (collection instanceof SortedSet) {
            return DesugarCollections.unmodifiableSortedSet((SortedSet) collection);
        }
        if (collection instanceof Set) {
            return DesugarCollections.unmodifiableSet((Set) collection);
        }
        if (collection instanceof List) {
            return DesugarCollections.unmodifiableList((List) collection);
        }
        return DesugarCollections.unmodifiableCollection(collection);
    }

    @Override
    public final Collection wrapCollection(Object key, Collection collection) {
        // List is tested first, then the set types from most to least specific, and anything else
        // gets a plain wrapper. Every wrapper receives this multimap and the key so that changes
        // made through it reach the backing map.
        if (collection instanceof List) {
            return wrapList(key, (List) collection, null);
        }
        if (collection instanceof NavigableSet) {
            return new WrappedNavigableSet(this, key, (NavigableSet) collection, null);
        }
        if (collection instanceof SortedSet) {
            return new WrappedSortedSet(this, key, (SortedSet) collection, null);
        }
        if (collection instanceof Set) {
            return new WrappedSet(this, key, (Set) collection);
        }
        return new WrappedCollection(this, key, collection, null);
    }
}
