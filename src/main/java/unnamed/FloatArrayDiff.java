/*
 * Records a differing float[] field for the commons-lang diff builder, keeping both primitive
 * arrays and boxing them into Float[] through ArrayUtils.toObject on every getLeft or getRight
 * call, so each call returns a fresh array and a null side stays null.
 */
package unnamed;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.builder.Diff;

public final class FloatArrayDiff extends Diff {
    private static final long serialVersionUID = 1;
    public final float[] leftValues;
    public final float[] rightValues;

    public FloatArrayDiff(String fieldName, float[] leftValues, float[] rightValues) {
        super(fieldName);
        this.leftValues = leftValues;
        this.rightValues = rightValues;
    }

    @Override // org.apache.commons.lang3.builder.Diff
    public final Object getLeft() {
        return ArrayUtils.toObject(this.leftValues);
    }

    @Override // org.apache.commons.lang3.builder.Diff
    public final Object getRight() {
        return ArrayUtils.toObject(this.rightValues);
    }
}
