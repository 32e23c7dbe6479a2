package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.util.packFloats
import kotlin.jvm.internal.Ref

/**
 * Drag handler that consumes the pointer change and stores the packed drag offset in [offsetRef].
 */
class DragOffsetCapture(val offsetRef: Ref.LongRef) :
    Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        // Consuming the change keeps other pointer handlers from also acting on this drag.
        change.consume()
        // packFloats puts x in the high 32 bits and y in the low 32 bits.
        offsetRef.element = packFloats(offset.x, offset.y)
    }
}
