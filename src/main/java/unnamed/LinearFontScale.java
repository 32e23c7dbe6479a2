/*
 * Converts between sp and dp with one constant factor: sp to dp multiplies by fontScale and dp to
 * sp divides by it. Equality, hash and text form all use that float.
 */
package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class LinearFontScale implements FontScaleConverter {
    public final float fontScale;

    public LinearFontScale(float f) {
        this.fontScale = f;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearFontScale)) {
            return false;
        }
        LinearFontScale linearFontScale = (LinearFontScale) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which is
        // consistent with hashCode.
        return Float.compare(this.fontScale, linearFontScale.fontScale) == 0;
    }

    @Override // androidx.compose.ui.unit.fontscaling.FontScaleConverter
    public float convertDpToSp(float f) {
        // Inverse of convertSpToDp: with scale 1.5, 24 becomes 16; a scale of 0 yields infinity or
        // NaN.
        return f / this.fontScale;
    }

    @Override // androidx.compose.ui.unit.fontscaling.FontScaleConverter
    public float convertSpToDp(float f) {
        return f * this.fontScale;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.fontScale);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LinearFontScaleConverter(fontScale=");
        return ArcPathBuilders.appendFloatChar(sb, this.fontScale, ')');
    }
}
