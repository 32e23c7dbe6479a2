/*
 * A commons-lang Diff for one short field, holding the left and right values and returning them
 * boxed as Short objects.
 */
package unnamed;

import org.apache.commons.lang3.builder.Diff;

public final class ShortDiff extends Diff {

    private static final long serialVersionUID = 1L;

    public final short left;
    public final short right;

    public ShortDiff(String fieldName, short left, short right) {
        super(fieldName);
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object getLeft() {
        return left;
    }

    @Override
    public final Object getRight() {
        return right;
    }
}
