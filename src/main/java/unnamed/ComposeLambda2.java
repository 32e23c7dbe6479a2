/*
 * Holds the arguments of one of three composable calls, so the call can be replayed with a new
 * Composer when its scope recomposes. The first constructor always builds variant 0, an input
 * dialog with text, a callback, and confirm and dismiss actions. The second constructor lets the
 * caller pick variant 1 or 2 and store untyped arguments. invoke casts first, second and third to
 * the types the chosen composable expects, so the stored objects must match that variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pelrafen.an3.model.CamerasContainer;
import com.pelrafen.an4.ui.event.Event_viewsKt;
import com.pelrafen.an4.ui.multicam.MulticamViewKt;
import com.pelrafen.an4.ui.ptz.PtzPage;
import com.pelrafen.an4.ui.ptz.PtzState;
import com.pelrafen.an4.ui.ptz.PtzViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda2 implements Function2 {

    public final Function1 callback;
    public final Object first;
    public final int variant;
    /**
     * These are the changed flags captured when the call was first made. Before passing them on,
     * invoke ORs in 1 and runs the result through updateChangedFlags.
     */
    public final int changed;
    public final Object second;
    public final Object third;

    public ComposeLambda2(String text, Function1 callback, Function0 confirmAction, Function0 dismissAction, int changed) {
        this.variant = 0;
        this.first = text;
        this.callback = callback;
        this.second = confirmAction;
        this.third = dismissAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed integer supplied by the caller is unboxed and discarded; only the stored
        // flags are forwarded. Every branch returns Unit.INSTANCE because Function2 must return a
        // value.
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Event_viewsKt.DialogAlertMessageInput((String) this.first, this.callback, (Function0) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MulticamViewKt.ToolbarTitle((String) this.first, (List) this.second, (CamerasContainer) this.third, this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 or 1 lands here, so first, second and third must be a
            // Modifier, a PtzState and a PtzPage.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                PtzViewKt.PtzPageSelector((Modifier) this.first, (PtzState) this.second, (PtzPage) this.third, this.callback, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposeLambda2(Object first, Object second, Object third, Function1 callback, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.changed = changed;
    }
}
