/*
 * Wraps a call to AppyxInteractionsContainer as a composable lambda with no arguments. Every
 * argument is captured at construction, so the container can be invoked later with the same
 * component, step range, modifier, gesture settings and content.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendetor.appyx.interactions.composable.AppyxInteractionsContainer
import com.fendetor.appyx.interactions.gesture.GestureReferencePoint
import com.fendetor.appyx.interactions.gesture.GestureValidator
import com.fendetor.appyx.interactions.model.BaseAppyxComponent
import kotlin.jvm.functions.Function4

class AppyxInteractionsLambda(
    private val component: BaseAppyxComponent<*, *>,
    private val stepIndex: Int,
    private val stepCount: Int,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val validator: GestureValidator,
    private val threshold: Float,
    private val referencePoint: GestureReferencePoint,
    private val content: Function4<*, *, *, *, *>,
) : @Composable () -> Unit {
    /**
     * Passes the stored fields by position, so their order must match the container's parameter
     * list.
     */
    @Composable
    override fun invoke() {
        AppyxInteractionsContainer(
            component,
            stepIndex,
            stepCount,
            modifier,
            enabled,
            validator,
            threshold,
            referencePoint,
            content
        )
    }
}
