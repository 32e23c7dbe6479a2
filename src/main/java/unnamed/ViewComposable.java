/*
 * Replays one of three composable calls when a composer invokes this two-argument function: kind 0
 * calls ChartViewsKt.ChartLine, kind 1 DatePickerKt.PickerCell, and any other kind
 * MainViewKt.bottomNavigationView. data and callback hold the arguments of whichever call kind
 * selects and are cast back in invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an3.model.cloud.dashboards.Style;
import com.pelrafen.an4.ui.dashboards.common.ChartViewsKt;
import com.pelrafen.an4.ui.main.MainViewKt;
import com.pelrafen.an4.ui.utils.NavTarget;
import com.pelrafen.an4.utils.pickers.date.DatePickerColors;
import com.pelrafen.an4.utils.pickers.date.DatePickerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewComposable implements Function2 {
    public final Object callback;
    public final Object data;
    public final int changed;
    public final boolean enabled;
    public final int flags;
    public final int kind;

    /**
     * Always builds kind 1; here flags is the picker's first argument and changed seeds the
     * changed flags.
     */
    public ViewComposable(int flags, boolean enabled, DatePickerColors datePickerColors, Function0 onClick, int changed) {
        this.kind = 1;
        this.flags = flags;
        this.enabled = enabled;
        this.data = datePickerColors;
        this.callback = onClick;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                List list = ChartViewsKt.pieColors;
                // For kind 0 and the default branch, flags with bit 0 set seeds updateChangedFlags
                // and changed goes on as the last argument; kind 1 swaps these roles.
                ChartViewsKt.ChartLine((List) this.data, (Style) this.callback, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
                return Unit.INSTANCE;
            case 1:
                Composer pickerComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DatePickerKt.PickerCell(this.flags, this.enabled, (DatePickerColors) this.data, (Function0) this.callback, pickerComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer navigationComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                MainViewKt.bottomNavigationView((List) this.data, (NavTarget) this.callback, this.enabled, navigationComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * kind is taken as given, so items and target must match that branch's casts: a Style target
     * for kind 0, a NavTarget for kinds other than 0 and 1.
     */
    public ViewComposable(List items, Object target, boolean enabled, int flags, int changed, int kind) {
        this.kind = kind;
        this.data = items;
        this.callback = target;
        this.enabled = enabled;
        this.flags = flags;
        this.changed = changed;
    }
}
