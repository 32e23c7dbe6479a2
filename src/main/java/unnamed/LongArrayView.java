/*
 * Exposes a slice of a long array as a fixed-size List of Long without copying: view index i reads
 * and writes array[start + i]. Writes through set change the backing array, and subList returns a
 * new view over that same array. The methods assume the slice holds at least one element, since an
 * empty sublist comes back as Collections.emptyList rather than as a view.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Longs;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LongArrayView extends AbstractList implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;
    public final long[] array;
    /**
     * end is exclusive and start inclusive, so size() is end - start.
     */
    public final int end;
    public final int start;

    public LongArrayView(long[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    public final boolean contains(Object obj) {
        // Non-Long arguments, Integer values included, are never found.
        if (!(obj instanceof Long) || Longs.a(this.array, ((Long) obj).longValue(), this.start, this.end) == -1) {
            return false;
        }
        return true;
    }

    public final Object get(int i) {
        Preconditions.checkElementIndex(i, size());
        return Long.valueOf(this.array[this.start + i]);
    }

    public final int indexOf(Object obj) {
        if (obj instanceof Long) {
            int index = Longs.a(this.array, ((Long) obj).longValue(), this.start, this.end);
            if (index >= 0) {
                // The search result is an absolute array index, turned into a view index by
                // subtracting start.
                return index - this.start;
            }
        }
        return -1;
    }

    public final boolean isEmpty() {
        // Returns false without checking, relying on views never being empty.
        return false;
    }

    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Long)) {
            return -1;
        }
        long longValue = ((Long) obj).longValue();
        // Scans backwards from the last element: for array {4, 7, 7} with start 0 and end 3,
        // searching for 7 stops at index 2.
        int i = this.end - 1;
        while (true) {
            if (i < this.start) {
                i = -1;
                break;
            } else if (this.array[i] == longValue) {
                break;
            } else {
                i--;
            }
        }
        if (i >= 0) {
            return i - this.start;
        }
        return -1;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LongArrayView)) {
            // Other lists are compared element by element through AbstractList.equals; two views
            // compare their array slices directly without boxing.
            return super.equals(obj);
        }
        LongArrayView longArrayView = (LongArrayView) obj;
        int size = size();
        if (longArrayView.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (this.array[this.start + i] != longArrayView.array[longArrayView.start + i]) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int result = 1;
        for (int index = this.start; index < this.end; index++) {
            // Combines elements as List.hashCode does (31 * result + element hash), so a view
            // hashes the same as any equal List of Long.
            result = (result * 31) + Longs.hashCode(this.array[index]);
        }
        return result;
    }

    public final Object set(int i, Object obj) {
        Long l = (Long) obj;
        Preconditions.checkElementIndex(i, size());
        long[] array = this.array;
        int offset = this.start;
        long previous = array[offset + i];
        // A null value fails checkNotNull and a non-Long value fails the cast, both before the
        // array is written.
        array[i + offset] = ((Long) Preconditions.checkNotNull(l)).longValue();
        return Long.valueOf(previous);
    }

    public final int size() {
        return this.end - this.start;
    }

    public final List subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        if (fromIndex == toIndex) {
            return Collections.emptyList();
        }
        long[] array = this.array;
        int offset = this.start;
        // Bounds are view-relative: on a view with start 2, subList(1, 3) covers array positions 3
        // up to 5, end exclusive.
        return new LongArrayView(array, fromIndex + offset, offset + toIndex);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(size() * 10);
        sb.append('[');
        // Reads the first element unconditionally, so this needs a non-empty view.
        long first = this.array[this.start];
        sb.append(first);
        for (int i = this.start + 1; i < this.end; i++) {
            sb.append(", ");
            sb.append(this.array[i]);
        }
        sb.append(']');
        return sb.toString();
    }
}
