/*
 * Calls the wrapped composable content with the empty Modifier, so callers need not supply one.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ScaffoldContentLambda(
    val content: @Composable (Modifier) -> Unit,
) {

    @Composable
    operator fun invoke() {
        content(Modifier)
    }
}
