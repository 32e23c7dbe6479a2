/*
 * Records a difference between two int values of a named field, as an Apache Commons Lang Diff.
 */
package unnamed;

import org.apache.commons.lang3.builder.Diff;

public final class IntDiff extends Diff {
    /**
     * Fixed serialized form version, kept with the Diff superclass, which is serializable.
     */
    private static final long serialVersionUID = 1L;
    public final int leftValue;
    public final int rightValue;

    public IntDiff(String fieldName, int leftValue, int rightValue) {
        super(fieldName);
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    @Override // org.apache.commons.lang3.builder.Diff
    public final Object getLeft() {
        // Boxed to Integer on each call; getRight does the same.
        return leftValue;
    }

    @Override // org.apache.commons.lang3.builder.Diff
    public final Object getRight() {
        return rightValue;
    }
}
