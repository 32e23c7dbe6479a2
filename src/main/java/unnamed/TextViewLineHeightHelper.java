/*
 * Sets a TextView's line height in a given unit through the two-argument setLineHeight; lineHeight
 * must not be negative.
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.DoNotInline;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public abstract class TextViewLineHeightHelper {
    @DoNotInline
    public static void setLineHeightCompat(@NonNull TextView view, int unit, @FloatRange(from = 0.0d) float lineHeight) {
        view.setLineHeight(unit, lineHeight);
    }
}
