/*
 * Iterates result.a from a given position up to endIndex, which defaults to result.size, and casts
 * each element to Modifier.Node; next reads and then advances, while previous steps back and then
 * reads.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.HitTestResult

// Read-only list iterator over the nodes of a HitTestResult.
class HitTestNodeIterator(
    result: HitTestResult,
    index: Int = 0,
    private val startIndex: Int = 0,
    private val endIndex: Int = result.size,
) : ListIterator<Modifier.Node> {
    private val result: HitTestResult = result
    private var index: Int = index

    override fun hasNext(): Boolean = index < endIndex

    override fun hasPrevious(): Boolean = index > startIndex

    override fun next(): Modifier.Node =
        result.a[index++] as Modifier.Node

    /**
     * Indices are relative to startIndex: with startIndex 2 and index 5, this gives 3 and
     * previousIndex gives 2.
     */
    override fun nextIndex(): Int = index - startIndex

    override fun previous(): Modifier.Node =
        result.a[--index] as Modifier.Node

    override fun previousIndex(): Int = index - startIndex - 1
}
