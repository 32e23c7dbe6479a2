/*
 * Calls content with the current animation progress. Every type does the same, and the State read
 * recomposes on each change.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
internal fun TransitionContentLambda(
    content: @Composable (Float) -> Unit,
    animationProgress: State<Float>,
    type: Int
) {
    when(type) {
        0 -> content(animationProgress.value)
        else -> content(animationProgress.value)
    }
}
