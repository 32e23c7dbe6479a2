/*
 * Composable function object that keeps the arguments of a SwipeToDismissBox call and passes them
 * through on every invoke. The three Boolean flags are passed by position, so swapping them in the
 * constructor silently changes which dismiss directions and gestures are enabled.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SwipeToDismissLambda(
    private val state: SwipeToDismissBoxState,
    private val backgroundContent: @Composable RowScope.() -> Unit,
    private val modifier: Modifier,
    private val enableDismissFromStartToEnd: Boolean,
    private val enableDismissFromEndToStart: Boolean,
    private val gesturesEnabled: Boolean,
    private val content: @Composable RowScope.() -> Unit
) {

    @Composable
    operator fun invoke() = SwipeToDismissBox(
        state,
        backgroundContent,
        modifier,
        enableDismissFromStartToEnd,
        enableDismissFromEndToStart,
        gesturesEnabled,
        content
    )

}
