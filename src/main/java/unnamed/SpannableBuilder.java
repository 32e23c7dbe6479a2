/*
 * SpannableStringBuilder subclass that only adds a constructor taking the initial text.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class SpannableBuilder extends SpannableStringBuilder {
    public SpannableBuilder(CharSequence text) {
        super(text);
    }
}
