/*
 * Shared, stateless lambda that Compose calls with a composer and a changed-flags int to emit a
 * sized drag-indicator icon. When the flags show nothing changed and the composer can skip, it
 * skips its group. Otherwise it draws the icon, wrapped in trace events only while tracing is on.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.rounded.DragIndicatorKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.pelrafen.an4.ui.utils.theme.IconsKt;
import com.pelrafen.an4.ui.utils.theme.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Draws the drag-indicator icon used by the sort dialog.
public final class DragIndicatorIconComposable implements Function2 {
    /**
     * One instance serves every call, since the lambda captures no state.
     */
    public static final DragIndicatorIconComposable INSTANCE = new DragIndicatorIconComposable();

    @Override
    public final Object invoke(Object o, Object o2) {
        var composer = (Composer) o;
        int changed = ((Number) o2).intValue();
        // Skips only when the low two bits equal 2 and the composer allows skipping; for example,
        // 6 & 3 is 2, while 3 & 3 is 3 and forces drawing.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-125588547, changed, -1, "com.pelrafen.an4.ui.multicam.sort.ComposableSingletons$SortDialogViewKt.lambda-1.<anonymous> (SortDialogView.kt:57)");
            }
            // Square size taken from the theme's Size object.
            Modifier modifier = SizeKt.size_3ABfNKs(Modifier.Companion_2, Size.INSTANCE.getT_D9Ej5fM());
            IconKt.Icon_ww6aTOc(DragIndicatorKt.getDragIndicator(IconsKt.getIconz()), null, modifier, 0L, composer, 432, 8);
            // Ends the trace only if one is in progress, which matches the start above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
