/*
 * Implements CameraX's ExposureState on a holder whose constructors pick a kind tag and fill
 * storage, index and state with objects for that kind, and each method casts those fields to the
 * types it needs. For the characteristics kind, range, step and support come from the
 * CONTROL_AE_COMPENSATION keys, and the compensation index is read and written under a lock held
 * on state. The other methods work on a sorted key array with float arrays stored per key, a
 * cursor walk over a SparseArray, a named argument lookup and element-wise array equality.
 */
package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.util.Range
import android.util.Rational
import android.util.SparseArray
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.core.ExposureState
import com.fasterxml.jackson.databind.util.ClassUtil
import java.util.Arrays
import org.objectweb.asm.Label
import java.lang.reflect.Array as ReflectArray

/**
 * Shared holder whose meaning of [storage], [index] and [state] depends on [kind];
 * each member only applies to the kind that sets up the matching values.
 */
class CameraExposureState(
    storage: Any?,
    index: Int,
    state: Any?,
    kind: Int
) : ExposureState {
    @JvmField
    val kind: Int = kind

    @JvmField
    var storage: Any? = storage

    @JvmField
    var index: Int = index

    @JvmField
    var state: Any? = state

    /**
     * Kind 8: an empty SparseArray sized for 10 entries, the given index and no state.
     */
    constructor(index: Int) : this(SparseArray<Any>(10), index, null, 8)

    constructor(index: Int, label: Label?, next: CameraExposureState?) : this(label, index, next, 2)

    /**
     * Kind 1 keeps the store in storage, and requireArgument uses state as the argument name to
     * look up.
     */
    constructor(store: ArgumentStore) : this(store, -1, "", 1)

    // 999 marks an empty key slot
    constructor(kind: Int, marker: Byte) : this(
        if (kind == 6) null else IntArray(101) { 999 },
        0,
        if (kind == 6) null else arrayOfNulls<FloatArray>(101),
        kind
    )

    /**
     * Kind 3: a fresh Any() in state is the lock for the compensation index, which starts at 0.
     */
    constructor(characteristics: CameraCharacteristicsCompat?) : this(characteristics, 0, Any(), 3)

    /**
     * Kind 7: an index of -1 means no cursor position yet, and valueAtOrBelow turns it into 0 on
     * first use.
     */
    constructor(source: KeyedValueSource?) : this(SparseArray<Any>(), -1, source, 7)

    /**
     * Stores fs under key i and keeps the key array sorted, with index counting the used slots. If
     * key i already had values, the loop writes 999 over its entry and copies later entries down,
     * and index drops by one before the key is appended again. Example: keys [2, 5, 999...] with
     * index 2, then putValues(7, fs) writes 7 at slot 2, makes index 3 and sorts to [2, 5, 7,
     * 999...].
     */
    fun putValues(i: Int, fs: FloatArray?) {
        val values = state as Array<FloatArray?>
        val nameIndex = storage as IntArray
        if (values[i] != null) {
            values[i] = null
            var i3 = 0
            var i4 = 0
            while (i3 < index) {
                if (i == nameIndex[i3]) {
                    nameIndex[i3] = 999
                    i4++
                }
                if (i3 != i4) {
                    nameIndex[i3] = nameIndex[i4]
                }
                ++i4
                ++i3
            }
            --index
        }
        values[i] = fs
        nameIndex[index++] = i
        Arrays.sort(nameIndex)
    }

    /**
     * Returns the store's value for the name held in state and throws IllegalStateException when
     * the store gives null.
     */
    fun requireArgument(): Any {
        val string = state as String
        val s = (storage as ArgumentStore).get(string)
        if (s != null) {
            return s
        }
        throw IllegalStateException("Unexpected null value for non-nullable argument $string")
    }

    /**
     * Walks the cursor in index down while its key exceeds i, then up while the next key is at
     * most i. This gives the entry with the largest key not above i, or the first entry when i is
     * below every key. Example: keys 0, 10, 20 with the cursor at 0 and i = 15 stop at the key 10.
     * Starting from the previous cursor keeps nearby lookups short.
     */
    fun valueAtOrBelow(i: Int): Any? {
        if (index == -1) {
            index = 0
        }
        val values = storage as SparseArray<*>
        while (index > 0 && i < values.keyAt(index)) {
            index--
        }
        while (index < values.size() - 1 && i >= values.keyAt(index + 1)) {
            index++
        }
        return values.valueAt(index)
    }

    /**
     * Writes under the same state lock that getExposureCompensationIndex reads under.
     */
    fun setExposureCompensationIndex(i: Int) {
        val lock = state!!
        synchronized(lock) {
            index = i
        }
    }

    /**
     * Only kind 0 compares by content: storage holds the expected class, state the array and index
     * its length. A null element in state matches any element of other, and all other kinds fall
     * back to identity through super.
     */
    override fun equals(other: Any?): Boolean {
        if (kind != 0) return super.equals(other)
        if (other === this) {
            return true
        }
        if (!ClassUtil.hasClass(other, storage as Class<*>)) {
            return false
        }
        if (ReflectArray.getLength(other) != index) {
            return false
        }
        for (i in 0 until index) {
            val value1 = ReflectArray.get(state, i)
            val value2 = ReflectArray.get(other, i)
            if (value1 !== value2 && value1 != null && !value1.equals(value2)) {
                return false
            }
        }
        return true
    }

    override fun getExposureCompensationIndex(): Int {
        val lock = state!!
        synchronized(lock) {
            return index
        }
    }

    override fun getExposureCompensationRange(): Range<Int>? {
        return (storage as CameraCharacteristicsCompat).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE)
    }

    /**
     * Returns Rational.ZERO instead of reading the step key when the range check reports no
     * support.
     */
    override fun getExposureCompensationStep(): Rational? {
        if (!isExposureCompensationSupported()) {
            return Rational.ZERO
        }
        return (storage as CameraCharacteristicsCompat).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP)
    }

    /**
     * Reports support only when the range exists and neither bound is 0, so [-2, 2] qualifies
     * while [0, 4] does not.
     */
    override fun isExposureCompensationSupported(): Boolean {
        val key = CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE
        val range = (storage as CameraCharacteristicsCompat).get(key)
        return range != null && range.lower != 0 && range.upper != 0
    }
}
