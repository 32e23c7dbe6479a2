/*
 * Compose content lambda, shared as a single instance, that draws the rounded help icon from the
 * theme's icon set at half opacity with no content description.
 */
package unnamed;

import androidx.compose.material.icons.rounded.HelpKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;

import com.pelrafen.an4.ui.utils.theme.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraEventsIconLambda implements Function2 {

    public static final CameraEventsIconLambda INSTANCE = new CameraEventsIconLambda();

    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int changed = ((Number) o2).intValue();
        // When the low two bits of changed equal 2 and the composer is skipping, the earlier
        // output is reused and nothing is drawn.
        if ((changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace start and end run only while tracing is in progress, which keeps the two calls
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1352159552, changed, -1, "com.pelrafen.an4.ui.cameraEvents.ComposableSingletons$CameraEventsViewKt.lambda-1.<anonymous> (CameraEventsView.kt:335)");
            }
            IconKt.Icon_ww6aTOc(HelpKt.getHelp(IconsKt.getIconz()), (String) null, AlphaKt.alpha(Modifier.Companion, 0.5f), 0L, $composer, 432, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
