/*
 * Presents the range fromIndex until toIndex of a SnapshotStateList as a MutableList, shifting
 * every index by fromIndex and working on the backing list directly. modCount keeps the backing
 * list's last seen structure value; operations compare it first and throw
 * ConcurrentModificationException on mismatch, and each mutation through the view stores the new
 * value and moves toIndex. fromIndex never changes. Nested sub lists keep their own toIndex and
 * modCount, so after a nested view changes the structure, the outer view throws on its next
 * checked call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

class SnapshotStateSubList(
    private val list: SnapshotStateList<Any?>,
    private val fromIndex: Int,
    private var toIndex: Int
) : MutableList<Any?> {
    private var modCount: Int = 0

    init {
        // Captured at construction, so the view accepts the backing list's state as it is now.
        modCount = list.structure
    }

    private fun checkForComodification() {
        if (list.structure != modCount) {
            throw java.util.ConcurrentModificationException()
        }
    }

    private fun validateRange(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Index $index out of bounds for size $size")
        }
    }

    override val size: Int
        get() {
            // For fromIndex 2 and toIndex 5 the size is 3, covering backing indices 2, 3 and 4.
            return toIndex.minus(fromIndex)
        }

    override fun contains(element: Any?): Boolean = indexOf(element) >= 0

    override fun indexOf(element: Any?): Int {
        checkForComodification()
        for (i in fromIndex until toIndex) {
            if (element == list[i]) {
                // Converts back to a view index: a match at backing index 4 with fromIndex 2
                // returns 2.
                return i - fromIndex
            }
        }

        return -1
    }

    override fun containsAll(elements: Collection<Any?>): Boolean =
        elements.all { contains(it) }

    override fun get(index: Int): Any? {
        checkForComodification()
        validateRange(index, size)
        return list[fromIndex + index]
    }

    override fun isEmpty(): Boolean = toIndex == fromIndex

    override fun iterator(): MutableIterator<Any?> = listIterator(0)

    override fun lastIndexOf(element: Any?): Int {
        checkForComodification()
        for (i in toIndex - 1 downTo fromIndex) {
            if (element == list[i]) {
                return i - fromIndex
            }
        }

        return -1
    }

    override fun add(element: Any?): Boolean {
        checkForComodification()
        // fromIndex plus size equals toIndex, so the element lands right after the view's last one
        // and later backing elements shift up.
        list.add(fromIndex + size, element)
        toIndex++
        modCount = list.structure
        return true
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        return addAll(toIndex - fromIndex, elements)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        checkForComodification()
        return list.addAll(index + fromIndex, elements).also {
            if (it) {
                // toIndex only grows when the backing list reports a change, so an empty
                // collection leaves the view unchanged.
                toIndex += elements.size
                modCount = list.structure
            }
        }
    }

    override fun clear() {
        // An empty view returns without checking or touching the backing list.
        if (toIndex > fromIndex) {
            checkForComodification()
            list.removeRange(fromIndex, toIndex)
            toIndex = fromIndex
            modCount = list.structure
        }
    }

    override fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }

        return false
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        var result = false
        // Each item removes a single occurrence, so a view holding a, a, b keeps one a after
        // removeAll of a.
        for (item in elements) {
            if (remove(item)) result = true
        }
        return result
    }

    override fun removeAt(index: Int): Any? {
        checkForComodification()
        val oldValue = list.removeAt(fromIndex + index)
        toIndex--
        modCount = list.structure
        return oldValue
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        checkForComodification()
        // Its result is treated as the count removed and subtracted from toIndex.
        val numRemoved = list.retainAllInRange(elements, fromIndex, toIndex)
        if (numRemoved > 0) {
            modCount = list.structure
            toIndex -= numRemoved
        }

        return numRemoved > 0
    }

    override fun set(index: Int, element: Any?): Any? {
        validateRange(index, size)
        checkForComodification()
        val oldValue = list.set(index + fromIndex, element)
        modCount = list.structure
        return oldValue
    }

    override fun add(index: Int, element: Any?) {
        checkForComodification()
        list.add(fromIndex + index, element)
        toIndex++
        modCount = list.structure
    }

    override fun listIterator(): MutableListIterator<Any?> {
        return listIterator(0)
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        checkForComodification()
        // current is the index last returned; starting at index - 1 makes the first next() return
        // the element at index.
        var current = index - 1
        // Read-only cursor over this sub list; changes go through the list itself.
        return object : MutableListIterator<Any?> {
            override fun hasPrevious(): Boolean = current >= 0

            override fun nextIndex(): Int = current + 1

            override fun previous(): Any? {
                val oldCurrent = current
                // Returns the element at current and steps back, so previous() right after next()
                // returns the same element.
                validateRange(oldCurrent, size)
                current = oldCurrent - 1
                return this@SnapshotStateSubList[oldCurrent]
            }

            override fun previousIndex(): Int = current

            override fun add(element: Any?) {
                throw UnsupportedOperationException()
            }

            override fun hasNext(): Boolean = current < size - 1

            override fun next(): Any? {
                val newCurrent = current + 1
                validateRange(newCurrent, size)
                current = newCurrent
                return this@SnapshotStateSubList[newCurrent]
            }

            override fun remove() {
                throw UnsupportedOperationException()
            }

            override fun set(element: Any?) {
                throw UnsupportedOperationException()
            }
        }
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        // Bounds are relative to this view; with this.fromIndex 2, subList(1, 3) covers backing
        // indices 3 until 5.
        require(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size) {
            "fromIndex or toIndex are out of bounds"
        }
        checkForComodification()
        return SnapshotStateSubList(
            list,
            this.fromIndex + fromIndex,
            this.fromIndex + toIndex
        )
    }
}
