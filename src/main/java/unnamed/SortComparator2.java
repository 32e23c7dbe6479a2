/*
 * Collects several unrelated orderings in one Comparator, chosen by the kind given at
 * construction. Kinds 0 to 5 have their own rules, and any other kind compares WebVTT cues by
 * start time. Arguments must be of the type the kind expects, or the casts fail.
 */
package unnamed;

import androidx.media3.extractor.text.webvtt.WebvttCueInfo;

import com.pelrafen.an3.model.archive.TimeInterval;

import java.util.Comparator;

import kotlin.ULong;
import kotlin.uuid.Uuid;

public final class SortComparator2 implements Comparator {
    public final int kind;

    public SortComparator2(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                SortKeyRecord left = (SortKeyRecord) obj;
                SortKeyRecord right = (SortKeyRecord) obj2;
                // Higher secondaryScore sorts first, so scores 5 and 3 put the 5 first. Ties fall
                // back to ascending primaryKey, then ascending secondaryKey.
                int compare = Integer.compare(right.secondaryScore, left.secondaryScore);
                if (compare == 0) {
                    compare = left.primaryKey.compareTo(right.primaryKey);
                    if (compare == 0) {
                        return left.secondaryKey.compareTo(right.secondaryKey);
                    }
                }
                return compare;
            }
            case 1: {
                SortKeyRecord left = (SortKeyRecord) obj;
                SortKeyRecord right = (SortKeyRecord) obj2;
                // Higher primaryScore sorts first. Ties break on primaryKey and then secondaryKey,
                // both descending, because right is compared with left.
                int compare = Integer.compare(right.primaryScore, left.primaryScore);
                if (compare == 0) {
                    compare = right.primaryKey.compareTo(left.primaryKey);
                    if (compare == 0) {
                        return right.secondaryKey.compareTo(left.secondaryKey);
                    }
                }
                return compare;
            }
            case 2:
                return TimeInterval.compareByBegin((TimeInterval) obj, (TimeInterval) obj2);
            case 3: {
                byte[] left = (byte[]) obj;
                byte[] right = (byte[]) obj2;
                // Null sorts before any array, and the same reference or two nulls compare equal.
                // Arrays compare byte by byte as signed values, so -1 ranks below 0. When one
                // array is a prefix of the other, the shorter comes first, e.g. {1,2} before
                // {1,2,3}.
                if (left != right) {
                    if (left == null) {
                        return -1;
                    }
                    if (right != null) {
                        for (int i = 0; i < Math.min(left.length, right.length); i++) {
                            if (left[i] != right[i]) {
                                return left[i] - right[i];
                            }
                        }
                        if (left.length != right.length) {
                            return left.length - right.length;
                        }
                        return 0;
                    }
                    return 1;
                }
                return 0;
            }
            case 4: {
                Uuid left = (Uuid) obj;
                Uuid right = (Uuid) obj2;
                // XOR with Long.MIN_VALUE flips the sign bit, so the signed Long.compare ranks the
                // bits as unsigned: -1, with every bit set, sorts above 1. The low bits decide
                // only when the high bits are equal.
                long leftMostBits = left.mostSignificantBits;
                // Unsigned comparison of the high bits, then of the low bits
                return leftMostBits != right.mostSignificantBits
                        ? Long.compare(ULong.constructor_impl(leftMostBits) ^ Long.MIN_VALUE,
                        ULong.constructor_impl(right.mostSignificantBits) ^ Long.MIN_VALUE)
                        : Long.compare(ULong.constructor_impl(left.leastSignificantBits) ^ Long.MIN_VALUE,
                        ULong.constructor_impl(right.leastSignificantBits) ^ Long.MIN_VALUE);
            }
            case 5:
                return Integer.compare(((OrderedItem) obj).entry.order, ((OrderedItem) obj2).entry.order);
            default:
                WebvttCueInfo webvttCueInfo = (WebvttCueInfo) obj;
                WebvttCueInfo otherCueInfo = (WebvttCueInfo) obj2;
                return Long.compare(webvttCueInfo.startTimeUs, otherCueInfo.startTimeUs);
        }
    }
}
