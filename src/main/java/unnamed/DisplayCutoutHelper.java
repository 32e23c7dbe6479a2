/*
 * Creates a DisplayCutout from safe insets and one bounding rectangle per edge. @DoNotInline keeps
 * this platform constructor call in its own method instead of being copied into callers.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;

import androidx.annotation.DoNotInline;

/**
 * Utility class for {@link DisplayCutout} related compatibility.
 */
public abstract class DisplayCutoutHelper {

    @DoNotInline
    public static DisplayCutout createDisplayCutout(Insets safeInsets,
                                             Rect boundLeft, Rect boundTop, Rect boundRight, Rect boundBottom) {
        return new DisplayCutout(safeInsets, boundLeft, boundTop, boundRight, boundBottom);
    }
}
