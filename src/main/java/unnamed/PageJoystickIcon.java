/*
 * Composable content lambda that draws one icon reflecting the captured joystick MutableState. It
 * shows ControlCamera when the PtzViewKt accessor returns true and Album otherwise, tinted with
 * the theme's onSurface color. Reading the state inside the lambda ties this icon's recomposition
 * to that state.
 */
package unnamed;

import androidx.compose.material.icons.rounded.AlbumKt;
import androidx.compose.material.icons.rounded.ControlCameraKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.pelrafen.an4.ui.ptz.PtzViewKt;
import com.pelrafen.an4.ui.utils.theme.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageJoystickIcon implements Function2 {
    public final MutableState $joystickState;

    public PageJoystickIcon(MutableState $joystickState) {
        this.$joystickState = $joystickState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $dirty = ((Number) changedArg).intValue();
        // The body runs unless the changed flags say the inputs are unchanged and the composer
        // allows skipping. In that case the whole group is skipped.
        if (($dirty & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-240869111, $dirty, -1, "com.pelrafen.an4.ui.ptz.PageJoystick.<anonymous>.<anonymous> (PtzView.kt:229)");
            }

            // A null content description is passed, so the icon carries no accessibility label.
            IconKt.Icon_ww6aTOc(PtzViewKt._access$PageJoystick$lambda$23(this.$joystickState) ? ControlCameraKt.getControlCamera(IconsKt.getIconz()) : AlbumKt.getAlbum(IconsKt.getIconz()), null, null, MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
