/*
 * A Compose content lambda, shared through the single INSTANCE, that draws a rounded back-arrow
 * icon tinted with the theme's onBackground color. The Composer and a changed-bits integer come in
 * through invoke, which either emits the icon or skips the group.
 */
package unnamed;

import androidx.compose.material.icons.rounded.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.pelrafen.an4.ui.utils.theme.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconComposable implements Function2 {
    public static final BackIconComposable INSTANCE = new BackIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two bits equal to 2 mean no input changed, and if the composer is also skipping, the
        // group is skipped rather than redrawn.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-864520508, intValue, -1, "com.pelrafen.an4.ui.login.ComposableSingletons$LoginViewKt.lambda-1.<anonymous> (LoginView.kt:164)");
            }
            // Passes no content description and no modifier, so the icon carries no accessibility
            // label and default layout.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(IconsKt.getIconz()), null, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnBackground_0d7_KjU(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
