package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;

public abstract class CueTextUtil {
    public static void resetTextSize(Cue.Builder builder) {
        // -3.4028235E38F (-Float.MAX_VALUE) and Integer.MIN_VALUE are Cue's markers for an unset
        // size and an unset size type.
        builder.setTextSize(-3.4028235E38F, Integer.MIN_VALUE);
        if (builder.getText() instanceof Spanned) {
            // A read-only Spanned is copied into a SpannableString so that spans can be removed
            // from it.
            if (!(builder.getText() instanceof Spannable)) {
                builder.setText(SpannableString.valueOf(builder.getText()));
            }
            Spannable spannable = (Spannable) Assertions.checkNotNull(builder.getText());
            // Removes every absolute and relative size span, so no inline size remains in the
            // text.
            for (Object obj : spannable.getSpans(0, spannable.length(), Object.class)) {
                boolean z6 = false;
                if (obj instanceof AbsoluteSizeSpan) {
                    z6 = true;
                }
                if (!z6) {
                    z6 = obj instanceof RelativeSizeSpan;
                }
                if (z6) {
                    spannable.removeSpan(obj);
                }
            }
        }
    }

    /**
     * Type 0 scales f7 by i9, type 1 by i8, and type 2 returns f7 unchanged. An unset f7 or any
     * other type gives unset. For example, 0.05 with type 1 and i8 720 gives 36.
     */
    public static float resolveTextSize(float f7, int i7, int i8, int i9) {
        if (f7 == -3.4028235E38F) {
            return -3.4028235E38F;
        }
        if (i7 != 0) {
            if (i7 != 1) {
                if (i7 == 2) {
                    return f7;
                }
                return -3.4028235E38F;
            }
            return i8 * f7;
        }
        return i9 * f7;
    }
}
