/*
 * Guava LinearTransformation for y = slope * x + intercept that computes its inverse lazily,
 * caches it, and links the inverse back to this object.
 */
package unnamed;

import com.google.common.math.LinearTransformation;

public final class SlopedLinearTransformation extends LinearTransformation {
    public final double slope;
    public final double intercept;
    /**
     * Null until inverse() first runs, unless the three-argument constructor supplied it.
     */
    public LinearTransformation inverse;

    public SlopedLinearTransformation(double slope, double intercept) {
        this.slope = slope;
        this.intercept = intercept;
        this.inverse = null;
    }

    public SlopedLinearTransformation(double slope, double intercept, LinearTransformation linearTransformation) {
        this.slope = slope;
        this.intercept = intercept;
        this.inverse = linearTransformation;
    }

    @Override
    public final LinearTransformation inverse() {
        LinearTransformation linearTransformation = this.inverse;
        if (linearTransformation == null) {
            double intercept = this.intercept;
            double slope = this.slope;
            // For slope 2 and intercept 4 the inverse is y = 0.5 * x - 2. It is built with this as
            // its own inverse, so inverse().inverse() returns this object without new work. A zero
            // slope becomes a VerticalTransformation built from the intercept.
            if (slope != 0.0d) {
                linearTransformation = new SlopedLinearTransformation(1.0d / slope, (intercept * (-1.0d)) / slope, this);
            } else {
                linearTransformation = new VerticalTransformation(intercept, this);
            }
            this.inverse = linearTransformation;
        }
        return linearTransformation;
    }

    @Override
    public final boolean isHorizontal() {
        return this.slope == 0.0d;
    }

    @Override
    public final boolean isVertical() {
        return false;
    }

    @Override
    public final double slope() {
        return this.slope;
    }

    @Override
    public final String toString() {
        return String.format("y = %g * x + %g", Double.valueOf(this.slope), Double.valueOf(this.intercept));
    }

    @Override
    public final double transform(double x) {
        return (this.slope * x) + this.intercept;
    }
}
