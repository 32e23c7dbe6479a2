/*
 * Shared function value that returns the iterator of any given sequence.
 */
package unnamed

import kotlin.sequences.Sequence

object SequenceIteratorRef {
    val ITERATOR: (Sequence<*>) -> Iterator<Any?> = Sequence<*>::iterator
}
