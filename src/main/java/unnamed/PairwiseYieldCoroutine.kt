/*
 * Yields transform applied to each pair of neighbouring source elements. For example, a, b, c
 * yields transform(a, b) and then transform(b, c).
 */
package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

class PairwiseYieldCoroutine(
    private val source: Sequence<Any>,
    private val transform: (Any, Any) -> Any
) {
    suspend operator fun SequenceScope<Any>.invoke() {
        val iterator = source.iterator()
        // A source with fewer than two elements yields nothing.
        if (iterator.hasNext()) {
            var current = iterator.next()
            while (iterator.hasNext()) {
                val next = iterator.next()
                yield(transform(current, next))
                current = next
            }
        }
    }
}
