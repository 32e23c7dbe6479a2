/*
 * Stores the arguments of one of sixteen composable calls, chosen by variant, so invoke can replay
 * that call with a fresh Composer when its recompose scope reruns. Two constructors fix the
 * variant at 11 or 13, and the third takes the variant from the caller. Each branch casts first
 * and second to its composable's parameter types, ORs 1 into one stored int, runs that int through
 * updateChangedFlags, and returns Unit. The two ints swap roles between branches, so callers must
 * pack them to match the variant.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.pelrafen.an3.model.cloud.dashboards.Style;
import com.pelrafen.an3.model.cloud.dashboards.Widget;
import com.pelrafen.an4.ui.camera.CameraViewState;
import com.pelrafen.an4.ui.camera.ToolbarViewsKt;
import com.pelrafen.an4.ui.camera.views.BoundsViewKt;
import com.pelrafen.an4.ui.camera.views.CameraTileViewKt;
import com.pelrafen.an4.ui.dashboards.common.WidgetFrameKt;
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DialogAutorefreshKt;
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.Card;
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.WidgetEventCardsKt;
import com.pelrafen.an4.ui.edit_connection.DialogEditConnectionKt;
import com.pelrafen.an4.ui.event.Event_viewsKt;
import com.pelrafen.an4.ui.main.MainViewKt;
import com.pelrafen.an4.ui.ptz.PtzModel;
import com.pelrafen.an4.ui.ptz.PtzViewKt;
import com.pelrafen.an4.ui.search.vmda.VmdaModel;
import com.pelrafen.an4.ui.search.vmda.VmdaViewKt;
import com.pelrafen.an4.ui.utils.NavTarget;
import com.pelrafen.an4.ui.widget_config.WidgetConfigActivity;
import com.pelrafen.an4.utils.MultiplePermissionsKt;
import com.pelrafen.an4.utils.pickers.time.TimePickerKt;
import com.pelrafen.an4.utils.pickers.time.TimePickerState;
import com.pelrafen.an4.utils.video.exo.BufferDataSource;
import com.google.accompanist.permissions.PermissionState;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeRecomposeLambda implements Function2 {

    /**
     * In variants 11 and 13 this is a real argument of the composable; in every other variant it
     * holds the changed flags.
     */
    public final int firstInt;
    public final Object second;
    /**
     * Selects the branch in invoke. Values 0 to 14 each have their own case; any other value,
     * including 15 or a negative, takes the default.
     */
    public final int variant;
    /**
     * The runtime type of this argument depends on the variant: for example, a Modifier in variant
     * 0, a WidgetConfigActivity in 13 and a Card in 14.
     */
    public final Object first;
    /**
     * In variants 11 and 13 this holds the changed flags; elsewhere it is passed unchanged as the
     * composable's last argument.
     */
    public final int secondInt;

    /**
     * Builds variant 11. firstInt becomes the int argument of the resolution chooser, the callback
     * and action go into first and second, and secondInt carries the flags.
     */
    public ComposeRecomposeLambda(int firstInt, Function1 callback, Function0 action, int secondInt) {
        this.variant = 11;
        this.firstInt = firstInt;
        this.first = callback;
        this.second = action;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For variant 0, first must be a Modifier and second a BufferDataSource.Bounds, or
                // the casts throw ClassCastException.
                BoundsViewKt.BoundsView((Modifier) this.first, (BufferDataSource.Bounds) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CameraTileViewKt.cameraName((Modifier) this.first, (CameraViewState) this.second, composer2, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CameraTileViewKt.FeaturesRow((Modifier) this.first, (Collection) this.second, composer3, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Unlike most branches, first here is a two-argument function rather than a
                // Modifier or data object, and second is a no-argument action.
                DialogAutorefreshKt.DialogAutorefresh((Function2) this.first, (Function0) this.second, composer4, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                DialogEditConnectionKt.TextConnectionContainer((Modifier) this.first, (Function3) this.second, composer5, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Event_viewsKt.EventSource((String) this.first, (TextStyle) this.second, composer6, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Event_viewsKt.VideoViewExo((Uri) this.first, (String) this.second, composer7, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MainViewKt.NavHostView((Modifier) this.first, (NavTarget) this.second, composer8, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MultiplePermissionsKt.permissionStateView((Modifier) this.first, (PermissionState) this.second, composer9, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PtzViewKt.PagePresets((Modifier) this.first, (PtzModel) this.second, composer10, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TimePickerKt.TimeLayout((Modifier) this.first, (TimePickerState) this.second, composer11, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variant 11 reverses the int roles: firstInt goes in as a data argument,
                // secondInt is ORed with 1 to form the flags, and no trailing int is passed.
                ToolbarViewsKt.ResolutionChooserDialog(this.firstInt, (Function1) this.first, (Function0) this.second, composer12, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                VmdaViewKt.VmdaFilterImage((Modifier) this.first, (VmdaModel) this.second, composer13, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Reads the activity class's $stable constant and discards it; the value plays no
                // part in the call.
                int stable = WidgetConfigActivity.$stable;
                ((WidgetConfigActivity) this.first).colorChooser(this.firstInt, (Function1) this.second, composer14, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WidgetEventCardsKt.EventCard((Card) this.first, (Style) this.second, composer15, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            default:
                Composer composer16 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variant 15 and any unlisted value reach this branch, so an out-of-range variant
                // renders widget headers instead of failing.
                WidgetFrameKt.headers((Modifier) this.first, (Widget) this.second, composer16, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds variant 13. The activity goes into first and the callback into second, so invoke can
     * call colorChooser on that activity.
     */
    public ComposeRecomposeLambda(WidgetConfigActivity activity, int firstInt, Function1 callback, int secondInt) {
        this.variant = 13;
        this.first = activity;
        this.firstInt = firstInt;
        this.second = callback;
        this.secondInt = secondInt;
    }

    /**
     * General constructor for every other variant. Nothing here checks the arguments, so the
     * caller must order first, second and the two ints to match the branch the variant selects.
     */
    public ComposeRecomposeLambda(Object first, Object second, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
