package unnamed;

import java.util.Comparator;

public enum NaturalComparator implements Comparator {
    INSTANCE;

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        // Throws ClassCastException when obj is not Comparable, and NullPointerException when obj
        // is null.
        return ((Comparable) obj).compareTo(obj2);
    }
}
