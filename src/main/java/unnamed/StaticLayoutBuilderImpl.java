/*
 * Builds a StaticLayout from a LayoutParams bundle and reports whether line breaking is enabled,
 * checking the running SDK level before calls that need newer platforms. Settings with no level
 * check are applied first through the compat helpers. Justification (26+), fallback line spacing
 * (28+) and line-break configuration (33+) are then added only on levels that have them. All
 * settings are applied before build(), and the result comes from that single build call.
 */
package unnamed;

import android.os.Build;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public final class StaticLayoutBuilderImpl implements LayoutBuilderDelegate {

     @Override
    public final boolean isLineBreakingEnabled(final StaticLayout layout, final boolean supportsHyphenation) {

        // Below 28 the answer is always false. From 28 through 32 it is the supportsHyphenation
        // value passed in, and on 33+ it is read from the layout itself.
        boolean isLineBreakEnabled = supportsHyphenation;
        if (Build.VERSION.SDK_INT >= 33) {

            isLineBreakEnabled = Api33Helper.isLineBreakingEnabled(layout);

        } else if (Build.VERSION.SDK_INT < 28) {
            isLineBreakEnabled = false;
        }
        return isLineBreakEnabled;
    }

    @Override
    @DoNotInline
    @NotNull
    public StaticLayout buildStaticLayout(@NotNull LayoutParams params) {

        CharSequence text = params.text;
        TextPaint paint = params.paint;
        int width = params.width;
        // The builder covers params.start to params.end of the text at the given width; every
        // setter below must run before build() for its value to take effect.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, params.start, params.end, paint, width);

        BuilderCompat.setTextDirection(builder, params.textDirection);
        CompatHelper.setAlignment(builder, params.alignment);
        CompatHelper.setMaxLines(builder, params.maxLines);
        CompatHelper.setEllipsize(builder, params.ellipsize);
        CompatHelper.setEllipsizedWidth(builder, params.ellipsizedWidth);
        CompatHelper.setLineSpacing(builder, params.lineSpacingExtra, params.lineSpacingMultiplier);
        CompatHelper.setIncludePad(builder, params.includePadding);
        CompatHelper.setBreakStrategy(builder, params.breakStrategy);
        CompatHelper.setHyphenationFrequency(builder, params.hyphenationFrequency);
        CompatHelper.setIndents(builder, params.leftIndents, params.rightIndents);

        // Each level check keeps newer builder methods from being called on platforms that lack
        // them.
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Helper.setJustificationMode(builder, params.justificationMode);

        }

        if (Build.VERSION.SDK_INT >= 28) {
            StaticLayoutBuilderHelper.setLineSpacingFromFallbacks(builder, params.useFallbackLineSpacing);

        }

        if (Build.VERSION.SDK_INT >= 33) {
            Api33Helper.setLineBreakConfig(builder, params.lineBreakStyle, params.lineBreakWordStyle);

        }

        return builder.build();
    }

    public StaticLayoutBuilderImpl() {

    }
}
