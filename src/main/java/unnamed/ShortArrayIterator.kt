/*
 * Walks a ShortArray from index 0 upward and returns one element per nextShort call.
 */
package unnamed

/**
 * An iterator over an array of shorts.
 */
class ShortArrayIterator(private val array: ShortArray) : ShortIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextShort() : Short {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so index stays at array.size after a read past the end.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
