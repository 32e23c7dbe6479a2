/*
 * Composable that renders each currently visible element of an Appyx component inside a container
 * built by ElementContainerLambda. Every constructor argument is stored unchanged and forwarded to
 * that container for each element. The element's motion properties are exposed to the container
 * through LocalMotionProperties. The list is read from a State, so composition reruns when the set
 * of visible elements changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.saveable.SaveableStateHolder
import com.fendetor.appyx.interactions.gesture.GestureReferencePoint
import com.fendetor.appyx.interactions.gesture.GestureValidator
import com.fendetor.appyx.interactions.model.BaseAppyxComponent
import com.fendetor.appyx.interactions.ui.LocalMotionProperties
import com.fendetor.appyx.interactions.ui.output.ElementUiModel

class AppyxContainerContent(
    visibleElements: State<List<ElementUiModel<*>>>,
    component: BaseAppyxComponent<*, *>,
    referencePoint: GestureReferencePoint,
    stateHolder: SaveableStateHolder,
    dragState: MutableState<*>,
    threshold: Float,
    validator: GestureValidator,
    contentRenderer: (Any, Any, Any, Any) -> Unit,
) {

    private val visibleElements = visibleElements
    private val component = component
    private val referencePoint = referencePoint
    private val stateHolder = stateHolder
    private val dragState = dragState
    private val threshold = threshold
    private val validator = validator
    private val contentRenderer = contentRenderer

    @Composable
    operator fun invoke() {
        visibleElements.value.forEach { element ->
            val areGesturesEnabled = component.isGesturesEnabled
            // Keying by element id keeps each element's composition and remembered state tied to
            // that element when the list reorders or shrinks.
            key(element.element.id) {
                val isVisible = element.visibleState.collectAsState()
                // Called before the visibility check, so it runs even for elements whose
                // visibleState is currently false.
                element.persistentContainer()
                if (isVisible.value) {
                    // Everything composed inside, including the element container, reads this
                    // element's motion properties through LocalMotionProperties.
                    CompositionLocalProvider(LocalMotionProperties provides element.motionProperties) {
                        // The container object is built and invoked at once, within this element's
                        // keyed group.
                        ElementContainerLambda(
                            enabled = areGesturesEnabled,
                            element = element,
                            referencePoint = referencePoint,
                            stateHolder = stateHolder,
                            component = component,
                            dragState = dragState,
                            threshold = threshold,
                            validator = validator,
                            contentRenderer = contentRenderer,
                        )()
                    }
                }
            }
        }
    }
}
