/*
 * Iterates a LongArray by position and fails with NoSuchElementException past the end.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.LongIterator

class LongArrayIterator(val array: LongArray) : LongIterator() {
    
    var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextLong(): Long {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Restoring index keeps hasNext false and makes repeated calls fail the same way.
            index--// undo the increment
            throw NoSuchElementException(e.message)
        }
    }
}
