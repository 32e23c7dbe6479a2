/*
 * Returns a PrecomputedText as the Spannable it implements; @DoNotInline keeps that platform
 * reference inside this method.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.Spannable;

import androidx.annotation.DoNotInline;

public abstract class PrecomputedTextHelper {
    @DoNotInline
    public static Spannable asSpannable(PrecomputedText precomputedText) {
        return precomputedText;
    }
}
