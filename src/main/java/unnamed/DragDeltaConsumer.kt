/*
 * Drag callback that consumes each pointer change and overwrites the shared float holder with the
 * latest drag amount.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class DragDeltaConsumer(private val delta: Ref.FloatRef) : Function2<PointerInputChange, Float, Unit> {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        delta.element = dragAmount
    }
}
