package unnamed;

import android.graphics.Paint;

import androidx.annotation.DoNotInline;

/**
 * Forwards to Paint.hasGlyph, which reports whether the paint's typeface has a glyph for text.
 */
public abstract class PaintCompat {
    @DoNotInline
    public static boolean hasGlyph(Paint paint, String text) {
        return paint.hasGlyph(text);
    }
}
