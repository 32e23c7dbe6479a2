/*
 * Static wrappers around the window insets animation APIs that fix the arguments callers do not
 * choose: one starts caller-controlled inset animation, the other sets inset positions while
 * keeping the insets fully visible.
 */
package unnamed;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public abstract class WindowInsetsAnimationHelper
{
    public static void controlWindowInsetsAnimation(final WindowInsetsController windowInsetsController, final int types, final CancellationSignal cancellationSignal, final WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // A duration of -1 means the animation has no predetermined length, and the null
        // interpolator leaves progress entirely to the values the controller is later given.
        windowInsetsController.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }
    
    public static void setInsetsAndAlpha(final WindowInsetsAnimationController windowInsetsAnimationController, final Insets insets) {
        // Alpha 1.0 keeps the inset windows opaque, and a fraction of 0.0 reports the animation as
        // at its start whatever insets are passed.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }
}
