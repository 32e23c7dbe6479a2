/*
 * Reports right-to-left layout from the default locale, read fresh on each call; INSTANCE passes
 * null and 5 to LayoutDirectionBase.
 */
package unnamed;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

public final class RtlDirectionChecker extends LayoutDirectionBase {
    public static final RtlDirectionChecker INSTANCE = new RtlDirectionChecker(null, 5);

    public RtlDirectionChecker(Object value, int kind) {
        super(value, kind);
    }

    @Override // unnamed.LayoutDirectionBase
    public final boolean isRtl() {
        // 1 is the RTL layout-direction constant.
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
    }
}
