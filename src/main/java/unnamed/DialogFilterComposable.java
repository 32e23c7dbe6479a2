/*
 * Re-runs the dashboard filter dialog composable when Compose asks for it. It captures the
 * dashboard state, the seven callbacks and the flags from the original call. invoke takes the
 * composer as its first argument and calls DialogFilter again with those same values, so the
 * dialog is rebuilt with exactly what it was first given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardState;
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DialogFilterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogFilterComposable implements Function2 {
    public final DashboardState dashboardState;
    public final Function1 onSelectionChanged;
    public final Function1 onSearchChanged;
    public final Function1 onCategoryChanged;
    public final Function1 onDateChanged;
    public final Function1 onClose;
    public final Function0 onClear;
    public final Function0 onDone;
    /**
     * Changed flags of the original DialogFilter call, reused on every rerun.
     */
    public final int changed;

    public DialogFilterComposable(DashboardState dashboardState, Function1 onSelectionChanged, Function1 onSearchChanged, Function1 onCategoryChanged, Function1 onDateChanged, Function1 onClose, Function0 onClear, Function0 onDone, int changed) {
        this.dashboardState = dashboardState;
        this.onSelectionChanged = onSelectionChanged;
        this.onSearchChanged = onSearchChanged;
        this.onCategoryChanged = onCategoryChanged;
        this.onDateChanged = onDateChanged;
        this.onClose = onClose;
        this.onClear = onClear;
        this.onDone = onDone;
        this.changed = changed;
    }

    // Recomposes the filter dialog with the captured arguments.
    @Override
    public final Object invoke(Object flags, Object any) {
        var composer = (Composer) flags;
        ((Integer) any).intValue();
        // Sets the lowest flag bit and passes the result through updateChangedFlags before handing
        // it to DialogFilter; for example, a stored 6 becomes 7 before that call.
        int changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DialogFilterKt.DialogFilter(this.dashboardState, this.onSelectionChanged, this.onSearchChanged, this.onCategoryChanged, this.onDateChanged, this.onClose, this.onClear, this.onDone, composer, changed$iv);
        // Function2 must return a value, so Unit stands in for none.
        return Unit.INSTANCE;
    }
}
