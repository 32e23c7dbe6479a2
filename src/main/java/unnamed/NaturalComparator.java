package unnamed;

import java.util.Comparator;

public enum NaturalComparator implements Comparator {
    INSTANCE;

    @Override // java.util.Comparator
    public int compare(Object left, Object right) {
        // Throws ClassCastException when left is not Comparable, and NullPointerException when
        // left is null.
        return ((Comparable) left).compareTo(right);
    }
}
