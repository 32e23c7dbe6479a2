/*
 * Walks a FloatArray from the first element to the last as a FloatIterator.
 */
package unnamed

import kotlin.collections.FloatIterator

class FloatArrayIterator(
    array: FloatArray
)  : FloatIterator() {

    private var index: kotlin.Int = 0

    private val array: FloatArray =
        array

    override fun hasNext(): kotlin.Boolean {
        return index < array.size
    }

    override fun nextFloat(): kotlin.Float {
        try {
            return array[index++]
        } catch (e: java.lang.ArrayIndexOutOfBoundsException) {
            // The failed access already incremented index. Decrementing it restores the index to
            // the array size before NoSuchElementException is thrown.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
