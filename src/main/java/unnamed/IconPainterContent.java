/*
 * Composable content lambda that draws one icon from the stored Painter, padded by a value taken
 * from the theme's Margin object. Compose calls invoke with the current Composer and a
 * changed-flags integer. The body either skips the whole group, or emits a single Icon between
 * optional trace start and end events.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.pelrafen.an4.ui.utils.theme.Margin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconPainterContent implements Function2 {
    public final Painter painter;

    public IconPainterContent(Painter painter) {
        this.painter = painter;
    }



    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer;
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        int integer = number.intValue();
        // When the low two bits equal 2 and the composer allows skipping, no input has changed, so
        // the previous output is kept and Icon is not emitted again.
        if ((integer & 3) == 2) {
            if (composer.getSkipping()) {
                $composer = composer;
                $composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Trace start and end are each guarded by the same check, so they stay paired only while
        // tracing is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1479202842, integer, -1, "com.pelrafen.an4.ui.main.AccountIconView.<anonymous>.<anonymous> (views.kt:438)");
        }
        $composer = composer;
        IconKt.Icon_ww6aTOc_3(this.painter, null, PaddingKt.padding_3ABfNKs(Modifier.Companion_2, Margin.INSTANCE.getS_D9Ej5fM()), 0L, $composer, 432, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
