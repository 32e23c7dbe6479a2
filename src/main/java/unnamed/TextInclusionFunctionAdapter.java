/*
 * Adapts a Kotlin two-argument function to Android's Layout.TextInclusionStrategy. Each segment
 * check passes both rectangles to the function and unboxes its Boolean result, so a non-Boolean
 * result throws ClassCastException.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

import kotlin.jvm.functions.Function2;

public final class TextInclusionFunctionAdapter implements Layout.TextInclusionStrategy {
    public final Function2 function;

    public TextInclusionFunctionAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final boolean isSegmentInside(RectF rectF, RectF rectF2) {
        return ((Boolean) this.function.invoke(rectF, rectF2)).booleanValue();
    }
}
