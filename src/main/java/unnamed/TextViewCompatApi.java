/*
 * Static forwarders to TextView getters and setters for line break strategy, hyphenation frequency
 * and compound drawable tint. Each method only calls the matching TextView method, and
 * @DoNotInline asks optimizers to keep that platform call inside this class rather than copying it
 * into callers.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.TextView;

import androidx.annotation.DoNotInline;

public abstract class TextViewCompatApi {
    @DoNotInline
    public static int getBreakStrategy(TextView textView) {
        return textView.getBreakStrategy();
    }

    @DoNotInline
    public static ColorStateList getCompoundDrawableTintList(TextView textView) {
        return textView.getCompoundDrawableTintList();
    }

    @DoNotInline
    public static PorterDuff.Mode getCompoundDrawableTintMode(TextView textView) {
        return textView.getCompoundDrawableTintMode();
    }

    @DoNotInline
    public static int getHyphenationFrequency(TextView textView) {
        return textView.getHyphenationFrequency();
    }

    @DoNotInline
    public static void setBreakStrategy(TextView textView, int i) {
        // The integer reaches TextView unchanged, with no range check here.
        textView.setBreakStrategy(i);
    }

    @DoNotInline
    public static void setCompoundDrawableTintList(TextView textView, ColorStateList colorStateList) {
        textView.setCompoundDrawableTintList(colorStateList);
    }

    @DoNotInline
    public static void setCompoundDrawableTintMode(TextView textView, PorterDuff.Mode mode) {
        textView.setCompoundDrawableTintMode(mode);
    }

    @DoNotInline
    public static void setHyphenationFrequency(TextView textView, int i) {
        textView.setHyphenationFrequency(i);
    }
}
