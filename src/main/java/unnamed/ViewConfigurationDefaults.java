/*
 * Fixed gesture settings that ignore the configuration argument: unbounded maximum
 * Float.MAX_VALUE, scale slop 2, touch slop 16, and a minimum touch target of 48 by 48 dp. Each
 * public getter delegates to its matching Default method, so every value is set in one place.
 */
package unnamed;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpKt;

public abstract class ViewConfigurationDefaults {
    public static float getMaxUnboundedDefault(ViewConfiguration viewConfiguration) {
        return Float.MAX_VALUE;
    }

    public static float getMaxUnbounded(ViewConfiguration viewConfiguration) {
        return getMaxUnboundedDefault(viewConfiguration);
    }


    public static float getScaleSlopDefault(ViewConfiguration viewConfiguration) {
        return 2.0f;
    }

    public static float getScaleSlop(ViewConfiguration viewConfiguration) {
        return getScaleSlopDefault(viewConfiguration);
    }


    public static float getTouchSlopDefault(ViewConfiguration viewConfiguration) {
        return 16.0f;
    }


    public static float getTouchSlop(ViewConfiguration viewConfiguration) {
        return getTouchSlopDefault(viewConfiguration);
    }

    public static long getMinimumTouchTargetSizeDefault(ViewConfiguration viewConfiguration) {
        // DpSize packs both dimensions into a single long, which is why the result is a primitive
        // long rather than an object.
        return DpKt.DpSize_YgX7TsA(Dp.constructor_impl(48), Dp.constructor_impl(48));
    }

    public static long getMinimumTouchTargetSize(ViewConfiguration viewConfiguration) {
        return getMinimumTouchTargetSizeDefault(viewConfiguration);
    }
}
