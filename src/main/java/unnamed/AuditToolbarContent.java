/*
 * Composable content that draws the audit screen's toolbar. The title comes from the audit string
 * resource and the subtitle from the resource of the events state's current interval. The toolbar
 * also gets a remembered AuditStateLambda built with mode 1 over the same audit model and events
 * state. invoke takes the Composer and the changed-flags integer passed by the Compose runtime,
 * and always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.pelrafen.an4.ui.audit.AuditModel;
import com.pelrafen.an4.ui.detectors.EventsState;
import com.pelrafen.an4.ui.utils.ToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AuditToolbarContent implements Function2 {
    public final EventsState eventsState;
    public final AuditModel auditModel;

    public AuditToolbarContent(AuditModel auditModel, EventsState eventsState) {
        this.eventsState = eventsState;
        this.auditModel = auditModel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer $composer = (Composer) composerObject;
        int $changed = ((Number) changedObject).intValue();
        // Low two bits equal to 2 mean the inputs are unchanged, so when the composer allows
        // skipping, the previous output is kept.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace start and end run only while a composition trace is active and must stay
            // paired around the toolbar call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1109137187, $changed, -1,
                        "com.pelrafen.an4.ui.audit.AuditView.<anonymous> (AuditView.kt:90)");
            }
            String title = StringResources_androidKt.stringResource(com.pelrafen.an4.R.string.audit, $composer, 0);
            EventsState eventsState = this.eventsState;
            ToolbarKt.Toolbar(title, StringResources_androidKt.stringResource(eventsState.getCurrentIntervalName(), $composer, 0),
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1509722237, true,
                    new AuditStateLambda(auditModel, eventsState, 1), $composer, 54), null, $composer, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

}
