/*
 * Captures every argument of TableViewKt.TableView and replays them whenever a composer calls this
 * two-argument function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an4.ui.dashboards.common.TableViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class TableComposable implements Function2 {
    public final int rowCount;
    public final int columnCount;
    public final Function3 headerCell;
    public final Function3 rowCell;
    public final Function3 footerCell;
    public final Function4 cellContent;
    public final Function2 emptyContent;
    public final Function1 onRowClick;
    /**
     * changedFlags becomes the call's changed flags with bit 0 set; extraFlags is passed on as is.
     */
    public final int changedFlags;
    public final int extraFlags;

    /**
     * All ten values are stored as given, with no checks, so the same function objects reach
     * TableView on every call.
     */
    public TableComposable(int rowCount, int columnCount, Function3 headerCell, Function3 rowCell, Function3 footerCell, Function4 cellContent, Function2 emptyContent, Function1 onRowClick, int changedFlags, int extraFlags) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.headerCell = headerCell;
        this.rowCell = rowCell;
        this.footerCell = footerCell;
        this.cellContent = cellContent;
        this.emptyContent = emptyContent;
        this.onRowClick = onRowClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * The changed argument is only cast to Integer and null-checked; TableView gets the composer
     * and the captured values, and the call returns Unit.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        TableViewKt.TableView(this.rowCount, this.columnCount, this.headerCell, this.rowCell, this.footerCell, this.cellContent, this.emptyContent, this.onRowClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
