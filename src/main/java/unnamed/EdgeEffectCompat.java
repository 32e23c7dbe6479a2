/*
 * Calls EdgeEffect methods that older platform versions may lack, catching any Throwable and
 * falling back. The methods are independent and keep no state; INSTANCE is the single shared
 * object to call them on.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EdgeEffectCompat {
    public static final EdgeEffectCompat INSTANCE = new EdgeEffectCompat();

    @DoNotInline
    @NotNull
    public final EdgeEffect create(@NotNull final Context context, @Nullable final AttributeSet attributeSet) {
        EdgeEffect create;
        // The attribute-set constructor is tried first. If it throws, even NoSuchMethodError, the
        // context-only constructor is used and the attributes are ignored.
        try {
            create = new EdgeEffect(context, attributeSet);
        } catch (Throwable t) {
            EdgeEffect edge = new EdgeEffect(context);
            create = edge;
        }
        return create;
    }

    @DoNotInline
    public final float onPullDistanceSafe(@NotNull final EdgeEffect edgeEffect, final float deltaDistance, final float displacement) {
        float onPullDistance;
        // On fallback the older onPull is applied and 0 is returned, so callers see no pull
        // distance reported.
        try {
            onPullDistance = edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable t) {
            edgeEffect.onPull(deltaDistance, displacement);
            onPullDistance = 0.0f;
        }
        return onPullDistance;
    }

    @DoNotInline
    public final float getDistanceSafe(@NotNull final EdgeEffect edgeEffect) {
        float distance;
        // If getDistance is unavailable, the effect reports 0 as its distance.
        try {
            distance = edgeEffect.getDistance();
        } catch (Throwable t) {
            distance = 0.0f;
        }
        return distance;
    }
}
