package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.pelrafen.an4.ui.detectors.EventsState;
import com.pelrafen.an4.ui.search.plate.PlateModel;
import com.pelrafen.an4.ui.utils.ToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchPlateComposable implements Function2 {
    public final EventsState eventsState;
    public final PlateModel plateModel;

    public SearchPlateComposable(EventsState eventsState, PlateModel plateModel) {
        this.eventsState = eventsState;
        this.plateModel = plateModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two flag bits equal 2 and the composer is skipping, the previous output is
        // kept by skipping to the group end and no strings are resolved.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end each check isTraceInProgress, so tracing brackets the toolbar
            // call only while it is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-947708129, changed, -1, "com.pelrafen.an4.ui.search.plate.SearchByPlateView.<anonymous> (SearchPlateView.kt:87)");
            }

            String title = StringResources_androidKt.stringResource(com.pelrafen.an4.R.string.search, composer, 0);
            EventsState state = eventsState;
            String subtitle = StringResources_androidKt.stringResource(state.getCurrentIntervalName(), composer, 0);
            ToolbarKt.Toolbar(title, subtitle,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-241289479, true,
                            new ToolbarActions(9, state, plateModel), composer, 54),
                    null, composer, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // Unit is returned on both paths, as Function2 must produce a value.
        return Unit.INSTANCE;
    }

}
