/*
 * Two adapters expose a Compose MutableVector or an androidx MutableObjectList through the
 * standard MutableList interface. Almost every call forwards straight to the wrapped collection.
 * Nothing is copied, so changes made through the adapter and through the backing collection are
 * seen by both. Indexed reads, writes and removals run a bounds check first. Sub-lists go to
 * SubListWrapper and iterators to vk6, each given the adapter itself and a flag: 1 for the vector
 * adapter, 0 for the object list adapter.
 */
package unnamed

import androidx.collection.MutableObjectList
import androidx.collection.checkIndex as checkObjectListIndex
import androidx.collection.checkSubIndex as checkObjectListSubIndex
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.checkIndex as checkVectorIndex
import androidx.compose.runtime.collection.checkSubIndex as checkVectorSubIndex

// MutableList view over a MutableVector or a MutableObjectList.
sealed class MutableCollectionListAdapter<T : Any> : MutableList<T> {

    /**
     * Keeps only the vector reference and holds no state of its own, so size and contents always
     * come from the vector.
     */
    class ListAdapter<T : Any>(private val vector: MutableVector<T>) : MutableCollectionListAdapter<T>() {
        override val size get() = vector.size

        override fun add(element: T): Boolean {
            return vector.add(element)
        }

        override fun add(index: Int, element: T) {
            vector.add(index, element)
        }

        override fun addAll(index: Int, elements: Collection<T>): Boolean {
            return vector.addAll(index, elements)
        }

        override fun addAll(elements: Collection<T>): Boolean {
            return vector.addAll(elements)
        }

        override fun clear() {
            vector.clear()
        }

        override fun contains(element: T): Boolean {
            return vector.contains(element)
        }

        override fun containsAll(elements: Collection<T>): Boolean {
            return vector.containsAll(elements)
        }

        @Suppress("UNCHECKED_CAST")
        override fun get(index: Int): T {
            checkVectorIndex(index)
            return vector.content[index] as T
        }

        override fun indexOf(element: T): Int {
            return vector.indexOf(element)
        }

        override fun isEmpty(): Boolean {
            return vector.isEmpty()
        }

        override fun lastIndexOf(element: T): Int {
            return vector.lastIndexOf(element)
        }

        override fun remove(element: T): Boolean {
            return vector.remove(element)
        }

        override fun removeAll(elements: Collection<T>): Boolean {
            return vector.removeAll(elements)
        }

        /**
         * The check runs before the vector is touched, so an out-of-range index fails in the
         * adapter rather than inside the vector.
         */
        override fun removeAt(index: Int): T {
            checkVectorIndex(index)
            return vector.removeAt(index)
        }

        override fun retainAll(elements: Collection<T>): Boolean {
            return vector.retainAll(elements)
        }

        /**
         * Returns the element that was replaced, as the MutableList contract requires.
         */
        override fun set(index: Int, element: T): T {
            checkVectorIndex(index)
            return vector.set(index, element)
        }

        /**
         * After the range check, the adapter itself is passed with flag 1. For example, subList(1,
         * 3) on a five-element list covers indices 1 and 2.
         */
        override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
            checkVectorSubIndex(fromIndex, toIndex)
            return SubListWrapper(this, fromIndex, toIndex, 1)
        }

        /**
         * Delegates to listIterator so that plain iteration also starts at index 0 through vk6.
         */
        override fun iterator() = listIterator()

        /**
         * vk6 receives the start index, flag 1 and this adapter; the object list adapter passes
         * flag 0 instead.
         */
        override fun listIterator() = vk6(0, 1, this)

        override fun listIterator(index: Int) = vk6(index, 1, this)
    }

    /**
     * Same forwarding as ListAdapter, but reads go through the object list's own indexer rather
     * than a raw backing array.
     */
    class ObjectListAdapter<T : Any>(private val objectList: MutableObjectList<T>) : MutableCollectionListAdapter<T>() {
        override val size get() = objectList.size

        override fun add(element: T): Boolean {
            return objectList.add(element)
        }

        override fun add(index: Int, element: T) {
            objectList.add(index, element)
        }

        override fun addAll(index: Int, elements: Collection<T>): Boolean {
            return objectList.addAll(index, elements)
        }

        override fun addAll(elements: Collection<T>): Boolean {
            return objectList.addAll(elements)
        }

        override fun clear() {
            objectList.clear()
        }

        override fun contains(element: T): Boolean {
            return objectList.contains(element)
        }

        override fun containsAll(elements: Collection<T>): Boolean {
            return objectList.containsAll(elements)
        }

        /**
         * The adapter's bounds check runs before the list's indexer.
         */
        override fun get(index: Int): T {
            checkObjectListIndex(index)
            return objectList[index]
        }

        override fun indexOf(element: T): Int {
            return objectList.indexOf(element)
        }

        override fun isEmpty(): Boolean {
            return objectList.isEmpty()
        }

        override fun lastIndexOf(element: T): Int {
            return objectList.lastIndexOf(element)
        }

        override fun remove(element: T): Boolean {
            return objectList.remove(element)
        }

        override fun removeAll(elements: Collection<T>): Boolean {
            return objectList.removeAll(elements)
        }

        override fun removeAt(index: Int): T {
            checkObjectListIndex(index)
            return objectList.removeAt(index)
        }

        override fun retainAll(elements: Collection<T>): Boolean {
            return objectList.retainAll(elements)
        }

        override fun set(index: Int, element: T): T {
            checkObjectListIndex(index)
            return objectList.set(index, element)
        }

        /**
         * Differs from the vector case only in passing flag 0 to SubListWrapper.
         */
        override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
            checkObjectListSubIndex(fromIndex, toIndex)
            return SubListWrapper(this, fromIndex, toIndex, 0)
        }

        override fun iterator() = listIterator()

        override fun listIterator() = vk6(0, 0, this)

        override fun listIterator(index: Int) = vk6(index, 0, this)
    }
}
