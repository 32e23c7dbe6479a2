/*
 * Holds one untyped slot, value, and one counter, number, whose meaning is fixed by the
 * constructor used. Kind 6 makes a fixed object pool that release fills and pop empties from the
 * top. The no-argument form loads and caches the codec list for the CodecInfoProvider members. An
 * attribute array is grown and deduplicated by addAttributes, and an IntArray is a growing stack
 * for pushDiagonal, pushRange and the in-place sortDiagonals. Kind 7 gives readVarint an 8-byte
 * scratch, and number sums the bytes it peeks. Each method casts value to its own role's type, so
 * using it on an instance built for another role fails that cast.
 */
package unnamed

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import org.objectweb.asm.Attribute

class CodecList : CodecInfoProvider {
    var value: Any? = null
    var number: Int = 0

    /**
     * Kind 6 gives an empty 256-slot pool for pop and release, kind 7 an 8-byte scratch for
     * readVarint, and any other kind an empty StringBuilder with number reset to 0.
     */
    constructor(kind: Int, flag: Boolean) {
        when (kind) {
            6 -> value = arrayOfNulls<Any>(256)
            7 -> value = ParsableByteArray(8)
            else -> {
                number = 0
                value = StringBuilder()
            }
        }
    }

    constructor(type: UnwrappedType, number: Int) {
        this.value = type
        this.number = number
    }

    /**
     * Wraps the element in a one-element array and keeps number exactly as passed, without
     * deriving it from the array.
     */
    constructor(number: Int, element: Element) {
        this.number = number
        value = arrayOf(element)
    }

    /**
     * Starts an int stack of the given capacity; number stays 0 and counts the ints pushed so far.
     */
    constructor(size: Int) {
        value = IntArray(size)
    }

    /**
     * Leaves value null so the codec members load the list on first use, passing number 0 as the
     * MediaCodecList kind.
     */
    constructor()

    // Takes the most recently stored object, or null when none is left
    fun pop(): Any? {
        var count = number
        if (count > 0) {
            val index = count - 1
            val items = value as Array<Any?>
            val item = items[index]
            // Clears the slot so the pool keeps no reference to an object it has handed out.
            items[index] = null
            count--
            number = count
            return item
        }
        return null
    }

    override val codecCount: Int
        get() {
            // Loads the codec infos only once; codecCount and getCodecInfo then share the cached
            // array.
            if (value == null) {
                value = MediaCodecList(number).codecInfos
            }
            return (value as Array<MediaCodecInfo>).size
        }

    override fun getCodecInfo(index: Int): MediaCodecInfo {
        if (value == null) {
            value = MediaCodecList(number).codecInfos
        }
        // An index outside 0 until codecCount throws ArrayIndexOutOfBoundsException.
        return (value as Array<MediaCodecInfo>)[index]
    }

    override val isAvailable: Boolean get() = true

    override fun isFeatureSupported(
        name: String,
        mimeType: String,
        capabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean = capabilities.isFeatureSupported(name)

    override fun isFeatureRequired(name: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(name)
    }

    // Stores each attribute of the list whose type is not stored yet
    fun addAttributes(attributeList: Attribute?) {
        var attribute = attributeList
        while (attribute != null) {
            var index = 0
            // Linear search over the first number entries; if the type is already present, the
            // earlier attribute stays and this one is skipped.
            while (index < number && (value as Array<Attribute>)[index].type != attribute.type) {
                index++
            }
            if (index >= number) {
                val attributes = value as Array<Attribute?>
                if (number >= attributes.size) {
                    // Grows by six slots, copying only the number entries that are filled.
                    val grown = arrayOfNulls<Attribute>(attributes.size + 6)
                    System.arraycopy(attributes, 0, grown, 0, number)
                    value = grown
                }
                (value as Array<Attribute?>)[number++] = attribute
            }
            attribute = attribute.nextAttribute
        }
    }

    fun pushDiagonal(x: Int, y: Int, length: Int) {
        val start = number
        val end = start + 3
        val stack = value as IntArray
        // Doubles capacity when the triple would reach the end, e.g. number 6 with size 8 gives
        // end 9 and a 16-int array.
        if (end >= stack.size) {
            value = stack.copyOf(stack.size * 2)
        }
        val grown = value as IntArray
        // Stores the run's end point and its length: x 2, y 3, length 4 push 6, 7, 4.
        grown[start] = x + length
        grown[start + 1] = y + length
        grown[start + 2] = length
        number = end
    }

    fun pushRange(oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int) {
        val start = number
        val end = start + 4
        val stack = value as IntArray
        if (end >= stack.size) {
            value = stack.copyOf(stack.size * 2)
        }
        val grown = value as IntArray
        grown[start] = oldStart
        grown[start + 1] = oldEnd
        grown[start + 2] = newStart
        grown[start + 3] = newEnd
        number = end
    }

    // Quicksort over triples, ordered by the first and then the second value
    fun sortDiagonals(start: Int, end: Int) {
        if (start < end) {
            // Start and end are first indexes of triples, end inclusive, so a full sort passes 0
            // and number minus 3; the last triple is the pivot, and pivotIndex starts one triple
            // before start.
            var pivotIndex = start - 3
            for (index in start until end step 3) {
                val stack = value as IntArray
                val x = stack[index]
                val pivotX = stack[end]
                if (x < pivotX || x == pivotX && stack[index + 1] <= stack[end + 1]) {
                    pivotIndex += 3
                    swap(stack, pivotIndex, index)
                    swap(stack, pivotIndex + 1, index + 1)
                    swap(stack, pivotIndex + 2, index + 2)
                }
            }
            val stack = value as IntArray
            // Moves the pivot triple just after the smaller ones, e.g. first values 5, 1, 3 become
            // 1, 3, 5 with the pivot at index 3, and then each side recurses.
            swap(stack, pivotIndex + 3, end)
            swap(stack, pivotIndex + 4, end + 1)
            swap(stack, pivotIndex + 5, end + 2)
            sortDiagonals(start, pivotIndex)
            sortDiagonals(pivotIndex + 6, end)
        }
    }

    private fun swap(array: IntArray, first: Int, second: Int) {
        val temp = array[first]
        array[first] = array[second]
        array[second] = temp
    }

    // Peeks a variable-length integer; its length is given by the leading zero bits of the first byte
    @Throws(IOException::class)
    fun readVarint(input: ExtractorInput): Long {
        val scratch = value as ParsableByteArray
        val data = scratch.data
        var index = 0
        input.peekFully(data, 0, 1)
        val firstByte = scratch.data[0].toInt() and 0xff
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned and number is left
        // unchanged.
        if (firstByte == 0) {
            return Long.MIN_VALUE
        }
        var mask = 128
        var extraBytes = 0
        // Each leading zero adds one byte, e.g. 0x41 stops at mask 64 with one extra byte.
        while ((firstByte and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        // Clears the marker bit, then appends the extra bytes big-endian from data index 1; 0x41
        // followed by 0x02 gives 1 shl 8 plus 2, which is 258.
        var result = firstByte and mask.inv()
        input.peekFully(scratch.data, 1, extraBytes)
        while (index < extraBytes) {
            val bytes = scratch.data
            index++
            result = (bytes[index].toInt() and 0xff) + (result shl 8)
        }
        // Adds the full length, first byte included, so number grows across calls.
        number = extraBytes + 1 + number
        return result.toLong()
    }

    // Stores the object if there is still room for it
    fun release(item: Any?) {
        var count = number
        val items = value as Array<Any?>
        // When the pool is full, the item is dropped and not stored.
        if (count < items.size) {
            items[count] = item
            count++
            number = count
        }
    }
}
