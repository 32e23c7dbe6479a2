/*
 * Builds a platform BlendModeColorFilter from a color and a mode passed as Object, which must be a
 * BlendMode or the cast throws.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

import androidx.annotation.DoNotInline;

public abstract class BlendModeFilters {
    @DoNotInline
    public static ColorFilter createBlendModeColorFilter(int color, Object mode) {
        return new BlendModeColorFilter(color, (BlendMode) mode);
    }
}
