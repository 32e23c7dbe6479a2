/*
 * Presents one column of a two-dimensional table as a fixed-size immutable map: the parent gets
 * the table's q entry at this column index, and each value lookup reads the table's r grid at row
 * keyIndex and the stored column.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;
import com.google.common.collect.ImmutableMap;

public final class ColumnView extends IndexedImmutableMap {
    public final int column;
    public final com.google.common.collect.p table;

    public ColumnView(com.google.common.collect.p pVar, int i) {
        super(pVar.q[i]);
        this.table = pVar;
        this.column = i;
    }

    @Override
    public final ImmutableMap getColumnMap() {
        return this.table.c;
    }

    @Override
    public final Object getValue(int keyIndex) {
        // The grid is indexed by row first, then by column, so a keyIndex beyond the grid's row
        // count throws ArrayIndexOutOfBoundsException.
        return this.table.r[keyIndex][this.column];
    }

    @Override
    public final boolean isFixedSize() {
        return true;
    }

    @Override
    @GwtIncompatible
    @J2ktIncompatible
    public Object writeReplace() {
        return super.writeReplace();
    }
}
