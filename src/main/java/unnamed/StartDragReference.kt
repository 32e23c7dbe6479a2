/*
 * Wraps a compose view's startDrag as a three-argument function, passing the transfer data, shadow
 * size and shadow drawing block straight through and returning its result.
 */
package unnamed

import androidx.compose.ui.draganddrop.DragAndDropTransferData
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.AndroidComposeView

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class StartDragReference(
    private val receiver: AndroidComposeView
) : Function3<DragAndDropTransferData, Size, Function1<DrawScope, Unit>, Any?> {
    override fun invoke(
        p1: DragAndDropTransferData,
        p2: Size,
        p3: Function1<DrawScope, Unit>
    ): Any? = receiver.startDrag(p1, p2, p3)
}
