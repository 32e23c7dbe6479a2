/*
 * Exposes one line of a Guava ArrayTable as an indexable view. With kind 0, position i addresses
 * cell (i, index), so index fixes the column and the axis is named "Row"; any other kind addresses
 * (index, i), fixing the row. Reads and writes go straight to the table, and setValue returns the
 * cell's previous value.
 */
package unnamed;

import com.google.common.collect.ArrayTable;

public final class ArrayTableAxisView extends AbstractAxisView {
    public final int index;
    public final ArrayTable table;
    public final int kind;

    public ArrayTableAxisView(ArrayTable table, int index, int kind) {
        super(kind == 1 ? table.f : table.e);
        this.kind = kind;
        this.table = table;
        this.index = index;
    }

    @Override
    public final String getAxisName() {
        // Any kind other than 0 takes the default branch, here and in both accessors below.
        switch (this.kind) {
            case 0:
                return "Row";
            default:
                return "Column";
        }
    }

    @Override
    public final Object getValue(int i) {
        switch (this.kind) {
            case 0:
                return this.table.at(i, this.index);
            default:
                return this.table.at(this.index, i);
        }
    }

    @Override
    public final Object setValue(int i, Object obj) {
        switch (this.kind) {
            case 0:
                return this.table.set(i, this.index, obj);
            default:
                return this.table.set(this.index, i, obj);
        }
    }
}
