/*
 * Records a difference in a long-valued field, keeping both values as primitives and boxing them
 * to Long each time getLeft or getRight is called.
 */
package unnamed;

import org.apache.commons.lang3.builder.Diff;

public final class LongDiff extends Diff { private static final long serialVersionUID = 1; public final long leftValue; public final long rightValue; public LongDiff(String field, long left, long right) { super(field); this.leftValue = left; this.rightValue = right; } @Override public final Object getLeft() { return this.leftValue; } @Override public final Object getRight() { return this.rightValue; } }
