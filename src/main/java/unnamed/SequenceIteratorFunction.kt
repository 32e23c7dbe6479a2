/*
 * Function object that returns the iterator of the sequence passed to it.
 */
package unnamed

import kotlin.sequences.Sequence

internal object SequenceIteratorFunction : (Sequence<*>) -> Iterator<*> {
    override fun invoke(sequence: Sequence<*>): Iterator<*> = sequence.iterator()
}
