/*
 * Consumes each pointer change and stores the reported float in the shared offsetX reference,
 * replacing the earlier value.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class ConsumeFloatChangeLambda(val offsetX: Ref.FloatRef) : Function2<PointerInputChange, Float, Unit> {
    override fun invoke(change: PointerInputChange, value: Float) {
        change.consume()
        offsetX.element = value
    }
}
