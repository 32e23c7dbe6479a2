/*
 * Wraps a composable content lambda so that invoking it renders that content in the captured
 * BoxScope, with the element taken from the captured UI model.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.fendetor.appyx.interactions.model.Element
import com.fendetor.appyx.interactions.ui.output.ElementUiModel

class ElementContentLambda<InteractionTarget>(
    private val content: @Composable BoxScope.(Element<InteractionTarget>) -> Unit,
    private val scope: BoxScope,
    private val model: ElementUiModel<InteractionTarget>,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        content(scope, model.element)
    }
}
