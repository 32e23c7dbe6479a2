/*
 * Map.Entry that reads and writes through its owning AbstractAxisView at a fixed index and holds
 * no key or value of its own. Later changes to the owner therefore show through, and setValue
 * returns whatever the owner's setValueAt returns.
 */
package unnamed;

public final class IndexedMapEntry extends AbstractMapEntry {
    public final AbstractAxisView owner;
    public final int index;

    public IndexedMapEntry(AbstractAxisView abstractAxisView, int i) {
        this.owner = abstractAxisView;
        this.index = i;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.owner.keyAt(this.index);
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.owner.valueAt(this.index);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        return this.owner.setValueAt(this.index, obj);
    }
}
