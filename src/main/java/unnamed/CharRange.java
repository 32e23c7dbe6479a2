/*
 * Holds an inclusive character range, optionally negated, as a value type: equality and hashing
 * use start, end and the negation flag, and the text form is built once and cached.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class CharRange implements Iterable, Serializable {
    private static final long serialVersionUID = 8270183163158333422L;
    public final char end;
    public transient String cachedString;
    public final boolean negated;
    public final char start;

    /**
     * Bounds given in reverse are swapped, so start <= end always holds: ('z', 'a') stores a to z.
     */
    public CharRange(char start, char end, boolean negated) {
        if (start > end) {
            char temp = end;
            end = start;
            start = temp;
        }
        this.start = start;
        this.end = end;
        this.negated = negated;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CharRange)) {
            return false;
        }
        CharRange charRange = (CharRange) obj;
        char thisStart = this.start;
        char otherStart = charRange.start;
        if (thisStart != otherStart || this.end != charRange.end || this.negated != charRange.negated) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        boolean negated = this.negated;
        int end = this.end;
        // 'a' to 'c' not negated hashes to 97 + 83 + 7 * 99 + 0 = 873.
        return this.start + 'S' + (end * 7) + (negated ? 1 : 0);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new CharRangeIterator(this);
    }

    public final String toString() {
        // The cache is transient, so after deserialization the text is rebuilt on first use.
        if (this.cachedString == null) {
            // Gives "^a-c" for a negated a to c, and just "x" when start and end are both x.
            StringBuilder sb = new StringBuilder(4);
            if (this.negated) {
                sb.append('^');
            }
            char start = this.start;
            sb.append(start);
            char end = this.end;
            if (start != end) {
                sb.append('-');
                sb.append(end);
            }
            this.cachedString = sb.toString();
        }
        return this.cachedString;
    }
}
