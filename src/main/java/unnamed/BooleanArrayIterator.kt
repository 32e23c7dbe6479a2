/*
 * Walks a BooleanArray front to back as a BooleanIterator, with one cursor that hasNext reads and
 * nextBoolean advances.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.BooleanIterator

class BooleanArrayIterator(private val array: BooleanArray) : BooleanIterator() {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextBoolean(): Boolean {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so a call past the end leaves the cursor at array.size and
            // hasNext stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
