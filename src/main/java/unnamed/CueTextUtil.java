/*
 * Helpers for media3 subtitle cues. One removes all size information from a Cue.Builder: its text
 * size setting and any absolute or relative size spans in its text. The other converts a cue's
 * text size into pixels using the view heights.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;

public abstract class CueTextUtil {
    /**
     * First clears the builder's text size. Then, only if the text has spans, removes every
     * AbsoluteSizeSpan and RelativeSizeSpan from it. Plain text is left as it is.
     */
    public static void resetTextSize(Cue.Builder builder) {
        builder.setTextSize(Cue.DIMEN_UNSET, Cue.TYPE_UNSET);
        if (builder.getText() instanceof Spanned) {
            // A Spanned that is not Spannable cannot have spans removed, so it is copied into a
            // SpannableString and stored back on the builder before the cast below.
            if (!(builder.getText() instanceof Spannable)) {
                builder.setText(SpannableString.valueOf(builder.getText()));
            }
            Spannable spannable = (Spannable) Assertions.checkNotNull(builder.getText());
            // Spans of every other type are kept.
            for (Object span : spannable.getSpans(0, spannable.length(), Object.class)) {
                boolean isSizeSpan = false;
                if (span instanceof AbsoluteSizeSpan) {
                    isSizeSpan = true;
                }
                if (!isSizeSpan) {
                    isSizeSpan = span instanceof RelativeSizeSpan;
                }
                if (isSizeSpan) {
                    spannable.removeSpan(span);
                }
            }
        }
    }

    /**
     * Type 0 scales textSize by viewHeightMinusPadding, type 1 by rawViewHeight, and type 2
     * returns textSize unchanged. An unset textSize or any other type gives unset. For example,
     * 0.05 with type 1 and rawViewHeight 720 gives 36.
     */
    public static float resolveTextSize(float textSize, int textSizeType, int rawViewHeight, int viewHeightMinusPadding) {
        if (textSize == Cue.DIMEN_UNSET) {
            return Cue.DIMEN_UNSET;
        }
        if (textSizeType != Cue.TEXT_SIZE_TYPE_FRACTIONAL) {
            if (textSizeType != Cue.TEXT_SIZE_TYPE_FRACTIONAL_IGNORE_PADDING) {
                if (textSizeType == Cue.TEXT_SIZE_TYPE_ABSOLUTE) {
                    return textSize;
                }
                return Cue.DIMEN_UNSET;
            }
            return rawViewHeight * textSize;
        }
        return viewHeightMinusPadding * textSize;
    }
}
