/*
 * Builds a label such as "3 files" from the current count state and the localized files string.
 * The first argument is read but unused. The work runs inside a replace group with optional
 * tracing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function3;

public final class FilesCountLabel implements Function3 {
    public final MutableState count;

    public FilesCountLabel(MutableState mutableState) {
        this.count = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        ((Number) obj).intValue();
        int changed = ((Number) obj3).intValue();
        composer.startReplaceGroup(1870193699);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1870193699, changed, -1, "com.pelrafen.an4.ui.settings.PrefsDebugView.<anonymous>.<anonymous>.<anonymous> (PrefsDebugView.kt:193)");
        }
        // Reading count.getValue during composition makes the caller recompose when the count
        // changes. For example, a count of 3 and a string resource of files give "3 files".
        String label = ((Number) this.count.getValue()).intValue() + " " + StringResources_androidKt.stringResource(com.pelrafen.an4.R.string.files, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return label;
    }
}
