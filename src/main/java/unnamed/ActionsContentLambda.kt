package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.actions.ActionsState
import com.pelrafen.an4.ui.utils.Loading

/**
 * Box content selected by [kind]. Kind 0 is the actions screen: first is ActionsState, second
 * ActionsModel, third Loading; the actions stand in a grid as wide as the box allows, with its
 * empty, error and executing views over it.
 */
class ActionsContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        when (kind) {
            0 -> BoxWithConstraints(Modifier.fillMaxSize()) {
                ActionsGridContent(first as ActionsState, second as ActionsModel, third as Loading)
            }
        }
    }
}
