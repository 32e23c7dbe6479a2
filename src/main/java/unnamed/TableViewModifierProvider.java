/*
 * Shared stateless Function3 that returns the plain Modifier.Companion for every index, wrapping
 * the work in a replace group with optional tracing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class TableViewModifierProvider implements Function3 {
    public static final TableViewModifierProvider instance = new TableViewModifierProvider();

    @Override
    public final Object invoke(Object index, Object composerObj, Object changed) {
        ((Number)index).intValue();
        Composer composer = (Composer)composerObj;
        int flags = ((Number)changed).intValue();
        // startReplaceGroup and endReplaceGroup use the same key and must stay paired, or the
        // composer's group structure goes out of balance.
        composer.startReplaceGroup(1440839030);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1440839030, flags, -1, "com.pelrafen.an4.ui.dashboards.common.TableView.<anonymous> (TableView.kt:37)");
        }
        Modifier modifier = Modifier.Companion;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return modifier;
    }
}
