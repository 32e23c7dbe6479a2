/*
 * Presents the slice [start, end) of an int array as a fixed-size List of Integer, boxing values
 * on read and writing through on set, with no copying. Indices are relative to start, and subList
 * makes a new view over the same array, so changes made through any view show in all of them.
 * Equality and hashing follow the List rules element by element, with a fast path between two
 * views.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Ints;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable
{
    /**
     * Shared rather than copied, so set writes into this array and outside changes show through.
     */
    public final int[] array;
    public final int end;
    public final int start;
    private static final long serialVersionUID = 0;

    /**
     * Arguments are start, end and then the array; no bounds are checked here, so callers must
     * keep 0 <= start <= end <= length.
     */
    public IntArrayView(int i, int i2, int[] iArr)
    {
        this.array = iArr;
        this.start = i;
        this.end = i2;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.List
    public final boolean contains(Object obj)
    {
        // Only an Integer can match, and Ints.indexOf scans only [start, end).
        return (obj instanceof Integer) && Ints.indexOf(this.array, ((Integer) obj).intValue(), this.start, this.end) != -1;
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof IntArrayView))
        {
            // Other lists fall back to AbstractList's element-wise comparison.
            return super.equals(obj);
        }
        IntArrayView intArrayView = (IntArrayView) obj;
        int size = size();
        if (intArrayView.size() != size)
        {
            return false;
        }
        // Compares raw ints at matching offsets in each backing array, with no boxing.
        for (int i = 0; i < size; i++)
        {
            if (this.array[this.start + i] != intArrayView.array[intArrayView.start + i])
            {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i)
    {
        // The index is checked against the slice size, not the array length, so it cannot reach
        // outside the view.
        Preconditions.checkElementIndex(i, size());
        return Integer.valueOf(this.array[this.start + i]);
    }

    @Override // java.util.AbstractList, java.util.List
    public final int hashCode()
    {
        // Same formula as List.hashCode, so an equal list of another type hashes alike; e.g. [1,
        // 2] gives 32 * 31 + 2 = 994.
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2++)
        {
            i = (i * 31) + Ints.hashCode(this.array[i2]);
        }
        return i;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty()
    {
        // Assumes start < end, which subList keeps by returning emptyList for empty ranges.
        return false;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int lastIndexOf(Object obj)
    {
        if (obj instanceof Integer)
        {
            int intValue = ((Integer) obj).intValue();
            // Scans from end - 1 down to start and returns the match's offset from start; e.g.
            // start 2 with a match at array index 5 gives 3.
            int i = this.end - 1;
            int i2;
            while (true)
            {
                i2 = this.start;
                if (i < i2)
                {
                    i = -1;
                    break;
                }
                if (this.array[i] == intValue)
                {
                    break;
                }
                i--;
            }
            if (i >= 0)
            {
                return i - i2;
            }
        }
        return -1;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size()
    {
        return this.end - this.start;
    }

    @Override // java.util.AbstractList, java.util.List
    public final List subList(int i, int i2)
    {
        Preconditions.checkPositionIndexes(i, i2, size());
        // An empty range gives emptyList, so every view built here has at least one element.
        if (i == i2)
        {
            return Collections.emptyList();
        }
        int[] iArr = this.array;
        int i3 = this.start;
        // Offsets are shifted by start, so the new view indexes the same backing array.
        return new IntArrayView(i3 + i, i3 + i2, iArr);
    }

    @Override // java.util.AbstractCollection
    public final String toString()
    {
        // Reserves about five characters per element.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int[] iArr = this.array;
        int i = this.start;
        // The first element is written before the loop, which needs a non-empty view.
        sb.append(iArr[i]);
        while (true)
        {
            int i2 = this.end;
            i++;
            if (i >= i2)
            {
                return sb.append(']').toString();
            }
            sb.append(", ");
            sb.append(this.array[i]);
        }
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object obj)
    {
        if (obj instanceof Integer)
        {
            int a = Ints.indexOf(this.array, ((Integer) obj).intValue(), this.start, this.end);
            if (a >= 0)
            {
                // Turns the array index back into a view index.
                return a - this.start;
            }
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object obj)
    {
        // A non-Integer value throws ClassCastException here, and null throws from checkNotNull
        // after the index check.
        Integer num = (Integer) obj;
        Preconditions.checkElementIndex(i, size());
        int i2 = this.array[this.start + i];
        int[] iArr = this.array;
        int i3 = this.start + i;
        iArr[i3] = Preconditions.checkNotNull(num).intValue();
        // Returns the old value, as List.set requires.
        return Integer.valueOf(i2);
    }
}
