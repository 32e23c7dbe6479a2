/*
 * Wraps a MutableVector as a function that appends each given LayoutInfoHolder to its end.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector

class VectorAddFunction(
    private val receiver: MutableVector<LayoutInfoHolder>
) : Function1<LayoutInfoHolder, Unit> {
    override fun invoke(element: LayoutInfoHolder) { receiver.add(element) }
}
