package unnamed

/**
 * Iterates an unsigned long progression.
 *
 * @property finalElement The final element of the iteration.
 * @property hasMore `true` if there are more elements to iterate before the last element.
 * @property step The step of the iteration.
 */
class UnsignedLongProgressionIterator(
    first: Long,
    private val finalElement: Long,
    step: Long,
) : Iterator<ULong> {

    /**
     * Bounds are compared as unsigned: a positive step needs first ≤ final, and a negative step
     * needs first ≥ final.
     */
    private var hasMore: Boolean = if (step > 0) {
        first.toULong() <= finalElement.toULong()
    } else {
        first.toULong() >= finalElement.toULong()
    }
    /**
     * A negative step wraps to a large ULong, so adding it subtracts modulo 2^64; for example, -1
     * becomes ULong.MAX_VALUE.
     */
    private val step: ULong = step.toULong()
    private var next: ULong = if (hasMore) first.toULong() else finalElement.toULong()

    override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): ULong {
        val value = next
        // The final element is returned once; after it, or at once for an empty progression, next
        // throws.
        if (value == finalElement.toULong()) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next = value + step
        }
        return value
    }
}
