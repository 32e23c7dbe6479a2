/*
 * Reads one edge of an accompanist insets type as an int, picking its source per call.
 */
package unnamed;

import com.google.accompanist.insets.WindowInsets;

// Each inset uses the animated insets while an animation runs, otherwise the layout insets.
public abstract class WindowInsetsHelper {
    /**
     * The animation flag is checked on every call, so repeated reads during an animation can
     * return different values.
     */
    public static int topInset(WindowInsets.Type t) { return (t.getAnimationInProgress() ? t.getAnimatedInsets() : t.getLayoutInsets()).getTop(); }
    public static int leftInset(WindowInsets.Type t) { return (t.getAnimationInProgress() ? t.getAnimatedInsets() : t.getLayoutInsets()).getLeft(); }
    public static int bottomInset(WindowInsets.Type t) { return (t.getAnimationInProgress() ? t.getAnimatedInsets() : t.getLayoutInsets()).getBottom(); }
    public static int rightInset(WindowInsets.Type t) { return (t.getAnimationInProgress() ? t.getAnimatedInsets() : t.getLayoutInsets()).getRight(); }
}
