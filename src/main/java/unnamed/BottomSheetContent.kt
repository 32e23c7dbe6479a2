/*
 * Renders the stored composable content with bottom-only padding; every kind value takes the same
 * branch, which passes the stored bottom padding as PaddingValues.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class BottomSheetContent(
    private val kind: Int,
    private val content: @Composable (PaddingValues) -> Unit,
    private val bottomPadding: Dp,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            else -> content(PaddingValues(bottom = bottomPadding))
        }
    }
}
