/*
 * Re-invokes one of ten composables, each taking four positional arguments, a Composer, changed
 * flags and a defaults mask. The kind picks the target. invoke casts the four stored objects, in
 * stored order, to that target's parameter types. It then recomputes the changed flags with
 * RecomposeScopeImplKt.updateChangedFlags, passes the defaults mask through unchanged and returns
 * Unit. Kinds 0 to 8 have their own branches, and every other value runs the TopBar branch.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavController;

import com.pelrafen.an4.ui.camera.CameraViewState;
import com.pelrafen.an4.ui.camera.TimelineState;
import com.pelrafen.an4.ui.camera.ToolbarViewsKt;
import com.pelrafen.an4.ui.camera.views.CameraTileViewKt;
import com.pelrafen.an4.ui.event.Event_viewsKt;
import com.pelrafen.an4.ui.settings.PrefViewsKt;
import com.pelrafen.an4.ui.utils.JoystickKt;
import com.pelrafen.an4.ui.utils.Loading;
import com.pelrafen.an4.ui.utils.ToolbarKt;
import com.pelrafen.an4.utils.pickers.date.DatePickerKt;
import com.pelrafen.an4.utils.pickers.date.DatePickerState;
import com.pelrafen.an4.utils.video.exo.ExoVideoView;

import j$.time.LocalDate;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.IntRange;

public final class ComposableRouteLambda implements Function2 {
    /**
     * Selects the target composable, and so how the four stored objects are cast; fixed at
     * construction.
     */
    public final int kind;
    /**
     * Positional arguments, first to fourth, passed in this order to the chosen composable. Each
     * must have the type that kind's branch casts it to, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Changed flags from the original call. On each invoke bit 0 is ORed in before
     * updateChangedFlags, but the stored value itself never changes.
     */
    public final int changed;
    /**
     * Passed as the last argument to every target exactly as stored; unlike changed, it is not run
     * through updateChangedFlags.
     */
    public final int defaults;

    /**
     * kind is the last constructor parameter, after both masks, while the four objects keep the
     * order the composable expects.
     */
    public ComposableRouteLambda(Object first, Object second, Object third, Object fourth, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CameraTileViewKt.mediaView((Modifier) this.first, (CameraViewState) this.second, (TimelineState) this.third, (ExoVideoView) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kinds 1 and 2 both take a DatePickerState second, but their other slots differ.
                // Kind 1 wants a LocalDate first, then Locale third and Function1 fourth.
                DatePickerKt.DateSelector((LocalDate) this.first, (DatePickerState) this.second, (Locale) this.third, (Function1) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 2 starts with a String and swaps the last two slots, Function1 third and
                // Locale fourth. Reusing kind 1's argument order here throws ClassCastException.
                DatePickerKt.DatePickerImpl((String) this.first, (DatePickerState) this.second, (Function1) this.third, (Locale) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For kind 3 the third slot must hold a PagerState and the fourth an IntRange.
                DatePickerKt.DatePager((LocalDate) this.first, (DatePickerState) this.second, (PagerState) this.third, (IntRange) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Event_viewsKt.ImageViewWithLoading((Modifier) this.first, (Bitmap) this.second, (Loading) this.third, (String) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kinds 5 and 6 both take a Modifier first. Kind 5 then needs two Function0
                // callbacks in the last slots, while kind 6 needs Function3, Function2 and
                // Function0.
                JoystickKt.CursorArrow((Modifier) this.first, (ImageVector) this.second, (Function0) this.third, (Function0) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                JoystickKt.Cursor((Modifier) this.first, (Function3) this.second, (Function2) this.third, (Function0) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PrefViewsKt.PrefsScreen((Modifier) this.first, (String) this.second, (NavController) this.third, (Function4) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 8, like kinds 1 to 3, has no Modifier slot; its first two slots are both
                // Strings.
                ToolbarKt.Toolbar((String) this.first, (String) this.second, (Function3) this.third, (Function2) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Runs for kind 9 and for any other unlisted value, so an unlisted kind casts the
            // stored objects to TopBar's parameter types.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ToolbarViewsKt.TopBar((Modifier) this.first, (Function2) this.second, (Function2) this.third, (Function3) this.fourth, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
