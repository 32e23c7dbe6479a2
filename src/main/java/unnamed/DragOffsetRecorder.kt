/*
 * Drag callback that consumes each pointer change and stores the latest drag delta, packed as a
 * Long, in a shared reference; each call overwrites the previous value instead of adding to it.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

class DragOffsetRecorder(
    private val lastOffset: Ref.LongRef,
) : Function2<PointerInputChange, Offset, Unit> {
    override operator fun invoke(
        change: PointerInputChange,
        dragAmount: Offset,
    ) {
        val packedValue = dragAmount.packedValue
        change.consume()
        lastOffset.element = packedValue
    }
}
