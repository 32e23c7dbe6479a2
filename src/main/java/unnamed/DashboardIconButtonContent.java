/*
 * Composable body that draws an icon button whose click handler is kept across recompositions and
 * whose content comes from a shared singleton lambda.
 */
package unnamed;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.pelrafen.an4.ui.dashboards.dashboard_dialog.ComposableSingletons$DashboardWidgetViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DashboardIconButtonContent implements Function2 {
    public static final DashboardIconButtonContent INSTANCE = new DashboardIconButtonContent();

    public DashboardIconButtonContent() {
    }

    public final Object invoke(Object obj, Object obj2) {
        Function0 function0;
        Composer composer = (Composer) obj;
        int value = ((Number) obj2).intValue();
        // The lowest two bits of the change flags equal 2 when the caller reports nothing changed;
        // if the composer can also skip, the whole group is skipped instead of redrawn.
        if ((3 & value) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2109867056, value, -1, "com.pelrafen.an4.ui.dashboards.dashboard_dialog.ComposableSingletons$DashboardWidgetViewKt.lambda-2.<anonymous> (DashboardWidgetView.kt:46)");
            }
            // The replace group brackets the remembered slot, so the stored click handler stays
            // tied to this call site.
            composer.startReplaceGroup(1039630892);
            Object rememberedValue = composer.rememberedValue();
            // Empty marks the first composition at this position: a new handler is created and
            // stored once, then read back on later recompositions so the button keeps receiving
            // the same instance.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                function0 = new NavAction(7);
                composer.updateRememberedValue(function0);
            } else {
                function0 = (Function0) rememberedValue;
            }
            composer.endReplaceGroup();
            // Passes the remembered handler as the click action and the singleton lambda as the
            // button content, with null and false in the other slots.
            IconButtonKt.IconButton(function0, null, false, null, null, ComposableSingletons$DashboardWidgetViewKt.INSTANCE.getLambda_1$4_6_0_12__MC_AC_axxonRelease(), composer, 196614, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
