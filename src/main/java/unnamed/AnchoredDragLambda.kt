/*
 * Adapts a two-argument callback to an anchored drag: both arguments are cast to Number, handed to
 * dragTo as offset and velocity, and the offset is stored in offsetRef.
 */
package unnamed

import androidx.compose.material.AnchoredDragScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AnchoredDragLambda(
    val dragScope: AnchoredDragScope,
    val offsetRef: Ref.FloatRef
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(offset: Any?, velocity: Any?) {
        dragScope.dragTo((offset as Number).toFloat(), ((velocity as Number).toFloat())).apply {
            offsetRef.element = offset.toFloat()
        }
    }
}
