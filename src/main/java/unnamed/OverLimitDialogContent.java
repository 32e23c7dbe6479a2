/*
 * Draws a single text button whose click calls the onDismiss callback supplied at construction.
 * The button label comes from a shared composable lambda. The click handler is cached across
 * recompositions in a remembered slot inside its own replace group.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.pelrafen.an4.ui.multicam.ComposableSingletons$MulticamViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverLimitDialogContent implements Function2 {
    public final Function0 onDismiss;

    public OverLimitDialogContent(Function0 function0) {
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // If no input changed and the composer allows skipping, drawing is skipped and the
        // previous button stays.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(796926629, intValue, -1, "com.pelrafen.an4.ui.multicam.OverLimitDialog.<anonymous>.<anonymous> (MulticamView.kt:935)");
            }
            Modifier.Companion companion = Modifier.Companion;
            composer.startReplaceGroup(-424518547);
            Function0 function0 = this.onDismiss;
            // The wrapper is rebuilt only when onDismiss differs from the last composition or
            // nothing has been remembered yet. Otherwise the same instance is reused, so the
            // button gets a stable click handler.
            boolean zChanged = composer.changed(function0);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new CallbackWrapper(1, function0);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            ButtonKt.TextButton((Function0) objRememberedValue, companion, false, null, null, null, null, null, null, ComposableSingletons$MulticamViewKt.INSTANCE.getLambda_6$4_6_0_12__MC_AC_axxonRelease(), composer, 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
