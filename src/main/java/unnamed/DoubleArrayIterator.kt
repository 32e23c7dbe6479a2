/*
 * Iterates a DoubleArray front to back without boxing, with index pointing at the next element to
 * read.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.DoubleIterator

class DoubleArrayIterator(
    @JvmField val array: DoubleArray
) : DoubleIterator() {

    @JvmField
    var index: Int = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextDouble(): Double {
        return try {
            val current = array[index++]
            current
        } catch (ex: ArrayIndexOutOfBoundsException) {
            // Undoes the increment from the failed read, so index stays at array.size and hasNext
            // keeps returning false.
            index--
            throw NoSuchElementException(ex.message)
        }
    }
}
