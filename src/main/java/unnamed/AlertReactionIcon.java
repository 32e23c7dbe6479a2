/*
 * Draws a circular surface of a fixed size, filled with the stored color, whose content is a
 * remembered AlertReactionContent lambda built around the stored icon. invoke follows the Compose
 * lambda convention. The first argument is the Composer and the second is the changed-flags int.
 * When the flags report no change and the composer allows skipping, the whole group is skipped
 * rather than redrawn.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.pelrafen.an4.ui.utils.theme.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlertReactionIcon implements Function2 {
    public final long color;
    public final ImageVector icon;

    public AlertReactionIcon(long color, ImageVector icon) {
        this.color = color;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        // The low two bits equal to 2 mean that no input changed. The group is skipped only in
        // that case and only while the composer is skipping. Every other combination runs the
        // body.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // traceEventStart and traceEventEnd each run only while tracing is active, so a
                // trace wraps exactly the drawing work.
                ComposerKt.traceEventStart(1391975329, intValue, -1, "com.pelrafen.an4.ui.event.AlertReactionButton.<anonymous> (EventItemView.kt:612)");
            }
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion_2, Size.INSTANCE.getMs_D9Ej5fM());
            // Remembering the content lambda lets recomposition reuse it instead of allocating a
            // new wrapper each time. The circle shape and this.color define the surface, and the
            // trailing integers are Compose's changed and default bitmasks for the parameters left
            // at their defaults.
            SurfaceKt.Surface_T9BRK9s(modifier, RoundedCornerShapeKt.getCircleShape(), this.color, 0L, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1585007804, true, new AlertReactionContent(this.icon), composer, 54), composer, 12582918, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
