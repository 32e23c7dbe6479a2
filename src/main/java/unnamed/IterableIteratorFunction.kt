/*
 * Function object that returns an iterable's iterator, shared through one companion instance.
 */
package unnamed

private class IterableIteratorFunction : (Iterable<*>) -> Iterator<*> {
    companion object {
        val iteratorRef: (Iterable<*>) -> Iterator<*> = IterableIteratorFunction()
    }

    override operator fun invoke(iterable: Iterable<*>): Iterator<Any?> {
        return iterable.iterator()
    }
}
