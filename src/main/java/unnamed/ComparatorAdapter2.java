/*
 * A single Comparator whose mode picks both the ordering and the type of target it reads. Mode 0
 * compares zero-terminated keys in a FlexBuffersBuilder's buffer. Mode 1 ranks preview sizes
 * against a target Size, and mode 2 orders test Descriptions by MaxHistory data. Mode 3 uses
 * indices recorded by the collection constructors, and any other value ranks TryCatchBlockNodes by
 * span length. The two-argument constructor must pair each mode with a target of the matching
 * type, or compare throws ClassCastException.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.FlexBuffersBuilder;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.LegacyPreviewScalingStrategy;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;

import org.junit.experimental.max.MaxHistory;
import org.junit.runner.Description;
import org.objectweb.asm.commons.TryCatchBlockSorter;
import org.objectweb.asm.tree.TryCatchBlockNode;

public final class ComparatorAdapter2 implements Comparator {
    public final int mode;
    public final Object target;

    public ComparatorAdapter2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // Orders elements by their position in the given array.
    public ComparatorAdapter2(Object[] objects) {
        // Duplicate elements keep the index of their last occurrence because put overwrites; e.g.
        // [a, b, a] maps a to 2.
        this.mode = 3;
        target = new HashMap();
        int index = 0;
        for (Object object : objects) {
            ((HashMap) target).put(object, Integer.valueOf(index));
            index++;
        }
    }

    // Orders elements by their position in the given collection.
    public ComparatorAdapter2(Collection<?> collection) {
        this.mode = 3;
        this.target = new HashMap();
        int index = 0;
        for (Object object : collection) {
            ((HashMap) this.target).put(object, Integer.valueOf(index));
            index++;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                BufferKey bufferKey = (BufferKey) obj;
                BufferKey bufferKey2 = (BufferKey) obj2;
                int index1 = bufferKey.keyOffset;
                int index2 = bufferKey2.keyOffset;
                // Walks both keys byte by byte until a zero terminator in the first key or a
                // differing byte; e.g. "ab" vs "ac" returns 'b' - 'c' = -1, and equal keys return
                // 0 at their shared terminator.
                while (true) {
                    FlexBuffersBuilder buffersBuilder = (FlexBuffersBuilder) target;
                    byte byte1 = buffersBuilder.a.get(index1);
                    byte byte2 = buffersBuilder.a.get(index2);
                    if (byte1 == 0 || byte1 != byte2) {
                        return byte1 - byte2;
                    }
                    index1++;
                    index2++;
                }
            case 1:
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                Size size3 = (Size) target;
                // Each delta is the width after scaling against size3 minus the original width: 0
                // is an exact fit, negative means narrower after scaling, positive means wider.
                int width1 = LegacyPreviewScalingStrategy.scale(size, size3).width - size.width;
                int width2 = LegacyPreviewScalingStrategy.scale(size2, size3).width - size2.width;
                // Resulting order: exact fits first, then negative deltas in ascending compareTo
                // order, then positive deltas in reverse order; e.g. deltas 0 vs -20 give -1, and
                // -20 vs +30 give -1.
                if (width1 != 0 || width2 != 0) {
                    if (width1 != 0) {
                        if (width2 == 0) {
                            return 1;
                        }
                        if (width1 < 0 && width2 < 0) {
                            return size.compareTo(size2);
                        }
                        if (width1 > 0 && width2 > 0) {
                            return -size.compareTo(size2);
                        }
                        if (width1 >= 0) {
                            return 1;
                        }
                    }
                    return -1;
                }
                return size.compareTo(size2);
            case 2:
                Description description = (Description) obj;
                Description description2 = (Description) obj2;
                MaxHistory maxHistory = (MaxHistory) target;
                // A description missing from map a sorts before the other, and the first argument
                // is checked before the second.
                if (!maxHistory.a.containsKey(description.toString())) {
                    return -1;
                }
                if (!maxHistory.a.containsKey(description2.toString())) {
                    return 1;
                }
                Long secondTime = (Long) maxHistory.b.get(description2.toString());
                if (secondTime == null) {
                    secondTime = 0L;
                }
                Long firstTime = (Long) maxHistory.b.get(description.toString());
                if (firstTime == null) {
                    firstTime = 0L;
                }
                // Larger values from map b come first, with absent values counted as 0; ties fall
                // back to ascending values from map a.
                int compareTo = secondTime.compareTo(firstTime);
                if (compareTo != 0) {
                    return compareTo;
                }
                return ((Long) maxHistory.a.get(description.toString())).compareTo((Long) maxHistory.a.get(description2.toString()));
            case 3:
                HashMap hashMap = (HashMap) this.target;
                Integer num = (Integer) hashMap.get(obj);
                Integer num2 = (Integer) hashMap.get(obj2);
                // Elements the constructor never saw, or that share an index, compare as 0; built
                // from [x, y], compare(y, x) returns 1.
                if (num == null || num2 == null || num.equals(num2)) {
                    return 0;
                }
                return num.intValue() < num2.intValue() ? -1 : 1;
            default:
                TryCatchBlockNode tryCatchBlockNode = (TryCatchBlockNode) obj;
                TryCatchBlockNode tryCatchBlockNode2 = (TryCatchBlockNode) obj2;
                TryCatchBlockSorter tryCatchBlockSorter = (TryCatchBlockSorter) this.target;
                // Ranks blocks by the instruction count between start and end, shorter first: a
                // block spanning 2..5 (3) against one spanning 0..10 (10) gives -7.
                int indexOf = tryCatchBlockSorter.instructions.indexOf(tryCatchBlockNode.start);
                return (tryCatchBlockSorter.instructions.indexOf(tryCatchBlockNode.end) - indexOf) - (tryCatchBlockSorter.instructions.indexOf(tryCatchBlockNode2.end) - tryCatchBlockSorter.instructions.indexOf(tryCatchBlockNode2.start));
        }
    }
}
