/*
 * Composable content lambda that wraps ListItemContent so its children see a content alpha of 1.0.
 * On each call it either skips, when the composer allows it, or remembers a composable lambda
 * built from the captured arguments. It then runs that lambda inside a CompositionLocalProvider
 * that sets LocalContentAlpha.
 */
package unnamed;

import androidx.compose.material.ContentAlphaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemContent2 implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2 leading;
    public final String headline;
    public final int flags;
    public final Function2 trailing;
    public final String supporting;

    public ListItemContent2(boolean enabled, Function0 onClick, Function2 leading, String headline, int flags, String supporting, Function2 trailing) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.leading = leading;
        this.headline = headline;
        this.flags = flags;
        this.supporting = supporting;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object object, Object num) {
        Composer composer = (Composer) object;
        int changed = ((Number) num).intValue();

        // It skips only when the low two bits of changed equal 2 and getSkipping is true. For
        // changed 6, 6 & 3 is 2, so it may skip, while changed 7 gives 3 and always recomposes.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1868792961, changed, -1, "com.pelrafen.an4.ui.utils.ListItemPro.<anonymous>.<anonymous> (ListItemPro.kt:57)");
            }

            // The lambda is remembered under a fixed key, so the same instance is reused across
            // recompositions.
            Function2 rememberComposableContent = ComposableLambdaKt.rememberComposableLambda(-1690396351, true,
                    new ListItemContent(this.enabled, this.onClick, this.leading, headline, this.flags, this.supporting, this.trailing), composer, 54);
            ProvidedValue<Float> value = ContentAlphaKt.getLocalContentAlpha().provides(1.0F);

            CompositionLocalKt.CompositionLocalProvider(value, rememberComposableContent, composer, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
