/*
 * A Guava LinearTransformation whose slope and every transformed value are NaN, and which is
 * neither horizontal nor vertical.
 */
package unnamed;

import com.google.common.math.LinearTransformation;

public final class NaNTransformation extends LinearTransformation {
    /**
     * One shared instance; the class holds no state.
     */
    public static final NaNTransformation instance = new NaNTransformation();

    @Override // com.google.common.math.LinearTransformation
    public final LinearTransformation inverse() {
        // The inverse is itself, since it maps every input, NaN included, to NaN.
        return this;
    }

    @Override // com.google.common.math.LinearTransformation
    public final boolean isHorizontal() {
        return false;
    }

    @Override // com.google.common.math.LinearTransformation
    public final boolean isVertical() {
        return false;
    }

    @Override // com.google.common.math.LinearTransformation
    public final double slope() {
        return Double.NaN;
    }

    public final String toString() {
        return "NaN";
    }

    @Override // com.google.common.math.LinearTransformation
    public final double transform(double d) {
        return Double.NaN;
    }
}
