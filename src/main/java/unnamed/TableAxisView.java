/*
 * Map view over one axis of an ArrayTable, where each index yields a new ArrayTableAxisView of the
 * table for that index. axisName gives "Column" for kind 0 and "Row" for any other kind, and
 * getCell passes 0 or 1 to ArrayTableAxisView along the same split. setValue and put always throw
 * UnsupportedOperationException, so the view cannot be written through.
 */
package unnamed;

import com.google.common.collect.ArrayTable;

import java.util.Map;

// Read-only row map (kind 1) or column map (other kinds) of an ArrayTable.
public final class TableAxisView extends IndexedMapView {
    public final int kind;
    public final ArrayTable table;

    public TableAxisView(ArrayTable arrayTable, int kind) {
        // kind is read from the parameter because super must run before any field is set; kind 1
        // passes the table's field e, and other kinds pass f.
        super(kind == 1 ? arrayTable.e : arrayTable.f);
        this.kind = kind;
        this.table = arrayTable;
    }

    @Override
    public final String axisName() {
        switch (kind) {
            case 0: {
                return "Column";
            }
            default: {
                return "Row";
            }
        }
    }

    @Override
    public final Object getCell(int index) {
        switch (kind) {
            case 0: {
                // Builds a new view on every call, carrying the index and the axis flag 0.
                return new ArrayTableAxisView(this.table, index, 0);
            }
            default: {
                return new ArrayTableAxisView(this.table, index, 1);
            }
        }
    }

    @Override
    public final Object setValue(int index, Object object) {
        switch (kind) {
            case 0: {
                // The cast runs before the throw, so a value that is not a Map gives
                // ClassCastException instead.
                var map = (Map) object;
                throw new UnsupportedOperationException();
            }
            default: {
                var map = (Map) object;
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final Object put(Object object, Object object2) {
        switch (kind) {
            case 0: {
                var map = (Map) object2;
                throw new UnsupportedOperationException();
            }
            default: {
                var map = (Map) object2;
                throw new UnsupportedOperationException();
            }
        }
    }
}
