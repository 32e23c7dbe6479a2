package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

// Yields, in order, every element of the iterators built from the indexed source elements
class IndexedFlatMapCoroutine<T, R, E: Iterator<R>>(
    private val sequence: Sequence<T>,
    private val transform: (Int, T) -> R,
    private val iteratorFactory: (R) -> E
) {

    suspend fun SequenceScope<R>.collect() {
        var index = 0
        // The Int index wraps negative after Int.MAX_VALUE elements. The check then throws rather
        // than passing a negative index.
        sequence.forEach { element ->
            if (index < 0) throw ArithmeticException("Index overflow")
            val result = transform(index, element)
            yieldAll(iteratorFactory(result))
            index += 1
        }
    }
}
