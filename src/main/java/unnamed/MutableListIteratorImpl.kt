/*
 * MutableListIterator that reads and edits the backing list directly, so changes made through it
 * show in the list at once. Its cursor meaning depends on mode: in mode 0 the position is the
 * index of the last returned element, and in the other branches it is the index of the next
 * element.
 */
package unnamed

// In mode 0 the position stays on the last returned element; in other modes it stays on the next one.
class MutableListIteratorImpl<T>(index: Int, private val mode: Int, private val list: MutableList<T>) :
    MutableListIterator<T> {
    /**
     * For a start index of 2, mode 1 sets position to 2 and any other mode sets it to 1. In mode 0
     * the first next() then returns list[2].
     */
    private var position: Int = if (mode == 1) index else index - 1

    override fun add(element: T) {
        when(mode) {
            // Mode 0 inserts after the current element and moves onto the new one, so the next
            // call to next() returns the element that followed the old current one.
            0->list.add(++position, element)
            else -> {
                // The element is inserted at the cursor and the cursor then steps past it, so
                // next() still returns the element that was next before the insert.
                list.add(position, element)
                position++
            }
        }
    }

    override fun hasNext(): Boolean {
        return when (mode) {
            0 -> position < list.size - 1
            else -> position < list.size
        }
    }

    override fun hasPrevious(): Boolean {
        return when (mode) {
            0 -> position >= 0
            else -> position > 0
        }
    }

    override fun next(): T {
        return when (mode) {
            0 -> list[++position]
            else -> list[position++]
        }
    }

    override fun nextIndex(): Int {
        return when (mode) {
            0 -> position + 1
            else -> position
        }
    }

    override fun previous(): T {
        return when (mode) {
            // Mode 0 returns the current element and then steps back; other modes step back first
            // and return the element at the new position.
            0 -> list[position--]
            else -> list[--position]
        }
    }

    override fun previousIndex(): Int {
        return when (mode) {
            0 -> position
            else -> position - 1
        }
    }

    /**
     * In mode 0 this removes the element at position and steps back. Otherwise it removes the
     * element at position - 1.
     */
    override fun remove() {
        when(mode) {
            0->{
                list.removeAt(position)
                position--
            }
            else -> list.removeAt(--position)
        }
    }

    override fun set(element: T) {
        when (mode) {
            0-> {
                list[position] = element
            }
            else -> {
                list[position - 1] = element
            }
        }
    }
}
