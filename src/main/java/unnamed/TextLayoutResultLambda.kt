/*
 * Shared singleton for places that require a text layout callback but have no use for it.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

object TextLayoutResultLambda : Function1<TextLayoutResult, Unit> {
    override fun invoke(result: TextLayoutResult) {
        // Ignores the layout result.
    }
}
