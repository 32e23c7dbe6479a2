/*
 * A single function object that casts its argument according to kind and uses index as a focus
 * direction, port, relative offset, clamp shift or traversal position.
 */
package unnamed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex
import com.fendetor.appyx.interactions.ui.math.clamp
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.ServerConnector

class SwitchLambda4(
    private val index: Int,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            // Returns the focus request result, or false when that result is null.
            0 -> return (param as FocusTargetNode).requestFocus(FocusDirection(index)) ?: false
            1 -> {
                (param as Number).toInt()
                // The argument is converted only for the cast; this branch then throws, naming
                // index in the message.
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
            }
            2 -> {
                (param as Number).toInt()
                return index
            }
            3 -> {
                (param as Number).toInt()
                return index
            }
            4 -> return (param as FocusTargetNode).requestFocus(FocusDirection(index)) ?: false
            5 -> {
                param as Server
                // Creates a connector on the given server and sets its port to index.
                val serverConnector = ServerConnector(param)
                serverConnector.setPort(index)
                return serverConnector
            }
            // Returns the position relative to index. For example, 7 with index 5 gives 2.
            6 -> return (param as RangeBounds).index - index
            7 -> return (param as LazyStaggeredGridItemInfo).index - index
            8 -> {
                (param as Number).toInt()
                throw IndexOutOfBoundsException("Sequence doesn't contain element at index $index.")
            }
            9 -> {
                val offset = (param as Number).toFloat()
                // Offset 0.4 with index 0 gives 0.4 + clamp(-0.4) = 0.4. Offset -2 with index 1
                // gives 0 + clamp(1) = 1.
                return clamp(offset, 0F, 1F).plus(clamp((-offset).minus(index), 0F, 1F))
            }
            // Kind 10 sets the traversal index to index and returns Unit below. Any other kind
            // uses 12 plus index.
            10 -> (param as SemanticsPropertyReceiver).traversalIndex = index.toFloat()
            else -> {
                (param as SemanticsPropertyReceiver).traversalIndex = 12F + index
                return Unit
            }
        }
        return Unit
    }
}
