/*
 * Set-valued multimap whose per-key value sets come from a Guava Supplier. AbstractMultimap
 * manages storage through the hooks defined here. createCollection makes a new set for a key.
 * wrapCollection returns a live per-key view that writes through the multimap.
 * unmodifiableCollection picks the read-only wrapper that matches the set's sorted or navigable
 * kind. Custom serialization writes the supplier and then the backing map after the default
 * fields.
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
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

public final class SupplierSetMultimap extends AbstractMultimap {
  @GwtIncompatible
  @J2ktIncompatible
  private static final long serialVersionUID = 0L;
  /**
   * Factory for each key's value set. The constructor does not set it, so it must be assigned
   * before any key receives its first value, because createCollection calls it.
   */
  public transient Supplier supplier;

  public SupplierSetMultimap(Map map) {
    super(map);
  }

  @GwtIncompatible
  @J2ktIncompatible
  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
    stream.defaultReadObject();
    // Reads back in writeObject's order, supplier first and then the map; a null in either
    // position fails immediately through requireNonNull.
    supplier = (Supplier) Objects.requireNonNull(stream.readObject());
    setMap((Map) Objects.requireNonNull(stream.readObject()));
  }

  @GwtIncompatible
  @J2ktIncompatible
  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.defaultWriteObject();
    stream.writeObject(supplier);
    stream.writeObject(this.map);
  }

  @Override
  public final Map asMap() {
    return createAsMap();
  }

  @Override
  public final Set entries() {
    return createEntrySet();
  }

  @Override
  public final Collection createCollection() {
    // Called once for each newly used key; the cast requires the supplier to return a Set.
    return (Set) supplier.get();
  }

  @Override
  public final Collection unmodifiableCollection(Collection collection) {
    // NavigableSet is tested before SortedSet because every NavigableSet is also a SortedSet;
    // swapping the tests would lose the navigable wrapper.
    return collection instanceof NavigableSet
        ? Sets.unmodifiableNavigableSet((NavigableSet) collection)
        : collection instanceof SortedSet
            ? DesugarCollections.unmodifiableSortedSet((SortedSet) collection)
            : DesugarCollections.unmodifiableSet((Set) collection);
  }

  @Override
  public final Collection wrapCollection(Object key, Collection collection) {
    // Uses the same test order as unmodifiableCollection, so each key's live view keeps the
    // richest interface its set supports.
    return collection instanceof NavigableSet
        ? new WrappedNavigableSet(this, key, (NavigableSet) collection, null)
        : collection instanceof SortedSet
            ? new WrappedSortedSet(this, key, (SortedSet) collection, null)
            : new WrappedSet(this, key, (Set) collection);
  }
}
