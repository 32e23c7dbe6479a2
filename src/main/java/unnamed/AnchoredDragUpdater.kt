/*
 * Forwards each (offset, velocity) pair to the anchored drag scope and stores the offset in a
 * shared float ref.
 */
package unnamed

import androidx.compose.material3.internal.AnchoredDragScope
import kotlin.jvm.internal.Ref

class AnchoredDragUpdater(
    private val dragScope: AnchoredDragScope,
    private val lastOffset: Ref.FloatRef
) : (Float, Float) -> Unit {

    override fun invoke(offset: Float, velocity: Float) {
        dragScope.dragTo(offset, velocity)
        lastOffset.element = offset
    }
}
