/*
 * Builds a gesture for a drag that starts at a given offset. It gets a GestureFactory by invoking
 * the controller's b, then passes it the current target state from a's output value together with
 * the offset and the density.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

import com.fendetor.appyx.interactions.gesture.Gesture
import com.fendetor.appyx.interactions.gesture.GestureFactory
import com.fendetor.appyx.interactions.model.progress.DragProgressController
import com.fendetor.appyx.interactions.model.transition.TransitionModel

internal class DragGestureCreator(
    private val controller: DragProgressController<*, *>,
    private val density: Density
) : (Offset) -> Gesture<*, *> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(offset: Offset): Gesture<*, *> {

        // Both casts are unchecked in their generics, and a value of the wrong class fails with
        // ClassCastException.
        return (controller.b.invoke() as GestureFactory<Any, Any?>).let {
            it.createGesture(
                (controller.a.output.value as TransitionModel.Output<*>).currentTargetState,
                offset,
                density
            )
        }

    }
}
