/*
 * Drives a WindowInsetsAnimationCompat from a ValueAnimator. On each frame it copies the
 * animator's fraction into the animation and builds insets in which only the types in typeMask
 * move between start and end. It then dispatches those insets, along with the animation, to the
 * view. Types outside the mask keep their start values the whole time. Start insets, end insets
 * and mask are fixed at construction, so one updater serves one animation run.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Collections;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final WindowInsetsAnimationCompat animation;
    public final WindowInsetsCompat startInsets;
    public final WindowInsetsCompat endInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdater(final WindowInsetsAnimationCompat animation, final WindowInsetsCompat startInsets, final WindowInsetsCompat endInsets, final int typeMask, final View view) {
        this.animation = animation;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        this.animation.setFraction(valueAnimator.getAnimatedFraction());
        // The interpolated fraction, not the raw one, scales the inset difference below, so the
        // animation's interpolator shapes the motion.
        final float interpolatedFraction = this.animation.getInterpolatedFraction();
        final PathInterpolator interpolator = androidx.core.view.i.f;
        final WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(this.startInsets);
        // i walks the single-bit type masks 1, 2, 4 and so on up to 256, nine types in all; a bit
        // above 256 in typeMask is never visited.
        for (int i = 1; i <= 256; i <<= 1) {
            if ((this.typeMask & i) == 0x0) {
                builder.setInsets(i, this.startInsets.getInsets(i));
            }
            else {
                // Animated types are inset by the start/end difference scaled by the remaining fraction.
                final Insets insets = this.startInsets.getInsets(i);
                final Insets insets2 = this.endInsets.getInsets(i);
                // Example: start left 100, end left 0 and interpolated fraction 0.25 give
                // remaining 0.75, and 100 * 0.75 + 0.5 = 75.5, cast to 75. For a difference of
                // -100 the sum is -74.5, and the cast truncates toward zero, giving -74.
                final float remaining = 1.0f - interpolatedFraction;
                final int left = (int)((insets.left - insets2.left) * remaining + 0.5);
                final int top = (int)((insets.top - insets2.top) * remaining + 0.5);
                final int right = (int)((insets.right - insets2.right) * remaining + 0.5);
                final int bottom = (int)((insets.bottom - insets2.bottom) * remaining + 0.5);
                builder.setInsets(i, WindowInsetsCompat.a(insets, left, top, right, bottom));
            }
        }
        androidx.core.view.i.i(this.view, builder.build(), Collections.singletonList(this.animation));
    }
}
