/*
 * Orders int arrays lexicographically through a single enum constant.
 */
package unnamed;

import com.google.common.primitives.Ints;

import java.util.Comparator;

public enum IntArrayComparator implements Comparator<int[]> {
    INSTANCE;

    @Override // java.util.Comparator
    public int compare(int[] left, int[] right) {
        int minLength = Math.min(left.length, right.length);
        for (int i = 0; i < minLength; i++) {
            int result = Ints.compare(left[i], right[i]);
            if (result != 0) {
                return result;
            }
        }
        // Arrays that are equal up to the shorter length are ordered by length, so [1,2] comes
        // before [1,2,3]. Lengths are never negative, so this subtraction cannot overflow.
        return left.length - right.length;
    }

    public String toString() {
        return "Ints.lexicographicalComparator()";
    }
}
