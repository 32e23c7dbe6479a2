/*
 * Function object returning the iterator of whatever iterable it receives.
 */
package unnamed

object IterableIteratorFunction2 : (Iterable<*>) -> Iterator<*> {
    override fun invoke(iterable: Iterable<*>): Iterator<*> =
        iterable.iterator()
}
