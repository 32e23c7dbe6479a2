/*
 * Applies a Compose RenderEffect to an Android View through one shared instance.
 */
package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;
import androidx.compose.ui.graphics.RenderEffect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RenderEffectHelper {
    public static final RenderEffectHelper instance = new RenderEffectHelper();

    @DoNotInline
    public final void applyRenderEffect(@NotNull View view, @Nullable RenderEffect renderEffect) {
        // A null effect clears any effect the view has.
        view.setRenderEffect(renderEffect != null ? renderEffect.asAndroidRenderEffect() : null);
    }
}
