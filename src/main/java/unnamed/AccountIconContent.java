/*
 * Draws the account icon from MainState, trying three sources in order: a remote URL, then an
 * in-memory bitmap, then the launcher foreground resource. Compose calls it with a Composer and a
 * change bitmask. Each source branch runs in its own replace group, so when the source changes
 * between recompositions that subtree is replaced rather than reused.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import coil.compose.SingletonAsyncImagePainterKt;

import com.pelrafen.an4.ui.main.MainState;
import com.pelrafen.an4.ui.utils.theme.Margin;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountIconContent implements Function2 {
    public final MainState state;

    public AccountIconContent(MainState mainState) {
        this.state = mainState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // If the low two bits equal 2, no input changed. If the composer also allows skipping, the
        // previous output is kept and nothing is drawn again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1827686165, intValue, -1, "com.pelrafen.an4.ui.main.AccountIconView.<anonymous>.<anonymous> (views.kt:404)");
            }
            MainState mainState = this.state;
            // A non-empty URL is loaded asynchronously through Coil's singleton painter. An empty
            // URL falls through to the bitmap check.
            if (mainState.getAccountIconUrl().length() > 0) {
                composer.startReplaceGroup(15871663);
                ImageKt.Image(SingletonAsyncImagePainterKt.rememberAsyncImagePainter_19ie5dc(mainState.getAccountIconUrl(), null, null, null, 0, composer, 0, 30), null, null, null, null, 0.0f, null, composer, 48, 124);
                composer.endReplaceGroup();
            } else if (mainState.getAccountIcon() != null) {
                composer.startReplaceGroup(16097157);
                // Only the bitmap branch passes a modifier, and that modifier is padding built
                // from the theme spacing value.
                ImageKt.Image_5h_nEew(AndroidImageBitmap_androidKt.asImageBitmap(mainState.getAccountIcon()), null, PaddingKt.padding_3ABfNKs(Modifier.Companion, Margin.INSTANCE.getSpacing_D9Ej5fM()), null, null, 0.0f, null, 0, composer, 432, 248);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(16330897);
                ImageKt.Image(PainterResources_androidKt.painterResource(com.pelrafen.an4.R.mipmap.ic_launcher_foreground, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
