/*
 * Index operations map each view index through ReversedViews into a source index. size and clear
 * go straight to the source, and every iterator is a ReversedIterator over this view.
 */
package unnamed

import kotlin.collections.AbstractMutableList

// Mutable view of [source] in reverse order; changes write through to [source].
class ReversedMutableList<T>(val source: MutableList<T>) : AbstractMutableList<T>() {
    /**
     * Insertion uses a different mapping than get, set and removeAt, since an insert position may
     * equal size while an element index may not.
     */
    override fun add(index: Int, element: T) {
        this.source.add(
            ReversedViews.reversePositionIndex(this, index),
            element
        )
    }

    override fun clear() {
        this.source.clear()
    }

    override fun get(index: Int): T {
        return this.source.get(ReversedViews.reverseElementIndex(this, index))
    }

    override val size: Int
        get() = this.source.size

    /**
     * Both iterator() and listIterator() begin at view index 0.
     */
    override fun iterator(): MutableIterator<T> {
        return ReversedIterator(this, 0)
    }

    override fun listIterator(): MutableListIterator<T> {
        return ReversedIterator(this, 0)
    }

    override fun removeAt(index: Int): T {
        return this.source.removeAt(ReversedViews.reverseElementIndex(this, index))
    }

    override fun set(index: Int, element: T): T {
        return this.source.set(ReversedViews.reverseElementIndex(this, index), element)
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return ReversedIterator(this, index)
    }
}
