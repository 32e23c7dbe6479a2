/*
 * Holds the arguments of one of two composable calls so that the call can be replayed later as a
 * restart lambda. The String constructor sets variant 0, which replays RemovableChip. The
 * TimeInterval constructor sets variant 1, which replays MaterialDateTimePicker. Both constructors
 * fill the same fields, so firstArg, secondArg and callback hold values of different types
 * depending on the variant. invoke ignores the incoming flags and passes the saved changed flags
 * with bit 0 set, together with the saved defaults mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an3.model.archive.TimeInterval;
import com.pelrafen.an4.ui.utils.ChipsKt;
import com.pelrafen.an4.ui.utils.DialogDateTimePickerKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredComposable implements Function2 {
    public final int variant;
    public final long longArg;
    /**
     * Holds a String for variant 0 and a TimeInterval for variant 1. invoke casts it according to
     * variant.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Function0 action;
    /**
     * Holds a Function0 for variant 0 and a Function1 for variant 1. The cast in invoke relies on
     * variant matching the constructor that was used.
     */
    public final Function callback;
    public final int changed;
    public final int defaults;

    public DeferredComposable(long longArg, TimeInterval firstArg, List secondArg, Function0 action, Function1 callback, int changed, int defaults) {
        this.variant = 1;
        this.longArg = longArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    public DeferredComposable(String firstArg, String secondArg, long longArg, Function0 action, Function0 callback, int changed, int defaults) {
        this.variant = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.longArg = longArg;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int changedFlags = this.changed;
                // ORing 1 into the saved flags sets bit 0 before updateChangedFlags adapts them
                // for the new call. For example, saved flags of 6 become 7 before that conversion.
                ChipsKt.RemovableChip_T042LqI((String) this.firstArg, (String) this.secondArg, this.longArg, this.action, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Any variant other than 0 lands here, although the constructors only ever set 0
                // or 1.
                DialogDateTimePickerKt.MaterialDateTimePicker(this.longArg, (TimeInterval) this.firstArg, (List) this.secondArg, this.action, (Function1) this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
