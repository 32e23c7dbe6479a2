/*
 * Captures the arguments of one of four composables so Compose can re-run it later: the Function2
 * receives a Composer and an unused Integer, and invoke dispatches on variant to call the matching
 * composable with the stored fields. Each constructor fixes variant together with the argument
 * types, and invoke casts firstArg and secondArg according to that choice.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.pelrafen.an4.ui.edit_connection.DialogEditConnectionKt;
import com.pelrafen.an4.ui.utils.NavTarget;
import com.pelrafen.an4.ui.utils.StatusViewsKt;
import com.pelrafen.an4.ui.utils.draggables.DraggableFrameKt;
import com.pelrafen.an4.ui.utils.navigation.NavigationItemIconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    // Selects which composable this lambda invokes
    public final int variant;
    /**
     * The long argument each composable receives, passed in the position its own signature
     * expects.
     */
    public final long value;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Changed-flags mask from the original call; invoke sets its lowest bit before reusing it.
     */
    public final int changed;
    /**
     * Default-argument flags, passed to the composable exactly as given.
     */
    public final int defaultFlags;

    public ComposeContentLambda(long j, Function0 function0, Function0 function02, int i, int i2) {
        this.variant = 0;
        this.value = j;
        this.firstArg = function0;
        this.secondArg = function02;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public ComposeContentLambda(Modifier modifier, long j, Function1 function1, int i, int i2) {
        this.variant = 1;
        this.firstArg = modifier;
        this.value = j;
        this.secondArg = function1;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Here variant comes from the caller and should select case 2 or the default, because case 0
     * would cast the Modifier to Function0 and case 1 would require obj to be a Function1.
     */
    public ComposeContentLambda(Modifier modifier, Object obj, long j, int i, int i2, int i3) {
        this.variant = i3;
        this.firstArg = modifier;
        this.secondArg = obj;
        this.value = j;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed and discarded; the stored flags with bit 0 set
                // go through updateChangedFlags instead.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DialogEditConnectionKt.DialogEditConnection(this.value, (Function0) this.firstArg, (Function0) this.secondArg, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DraggableFrameKt.DraggableFrame_3IgeMak((Modifier) this.firstArg, this.value, (Function1) this.secondArg, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NavigationItemIconKt.NavigationItemIcon_FNF3uiM((Modifier) this.firstArg, (NavTarget) this.secondArg, this.value, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            // Every variant other than 0, 1 and 2 renders a progress view, treating secondArg as
            // its String argument.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StatusViewsKt.ProgressView_FNF3uiM((Modifier) this.firstArg, (String) this.secondArg, this.value, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
