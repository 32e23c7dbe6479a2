/*
 * Records a field difference whose two sides are object arrays, storing both array references in
 * public fields and returning them unchanged from getLeft and getRight.
 */
package unnamed;

import org.apache.commons.lang3.builder.Diff;

public final class ArrayDiff extends Diff {
    private static final long serialVersionUID = 1;
    public final Object[] left;
    public final Object[] right;

    public ArrayDiff(String fieldName, Object[] left, Object[] right) {
        super(fieldName);
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object getLeft() {
        return this.left;
    }

    @Override
    public final Object getRight() {
        return this.right;
    }
}
