/*
 * Compose content lambda, shared as a single instance, that shows a Toolbar titled with the
 * appearance string resource and passes null for the Toolbar's other three arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.pelrafen.an4.ui.utils.ToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebugToolbarLambda implements Function2 {

    public static final DebugToolbarLambda INSTANCE = new DebugToolbarLambda();

    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int changed = ((Number) o2).intValue();
        // When the low two bits of changed equal 2 and the composer is skipping, the body is
        // skipped.
        if ((changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-353992498, changed, -1, "com.pelrafen.an4.ui.debug.ComposableSingletons$DebugViewKt.lambda-3.<anonymous> (DebugView.kt:147)");
            }
            // The title lookup goes through the composer, so this call has to run inside
            // composition, as it does here.
            ToolbarKt.Toolbar(StringResources_androidKt.stringResource(com.pelrafen.an4.R.string.appearance, $composer, 0), null, null, null, $composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

}
