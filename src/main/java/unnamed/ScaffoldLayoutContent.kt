/*
 * Builds the padding passed to scaffold content from the window insets and from whether top and
 * bottom items exist, then invokes the content with it.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.dp

class ScaffoldLayoutContent(
    val windowInsets: WindowInsets,
    val measureScope: SubcomposeMeasureScope,
    val topItems: ArrayList<*>,
    val bottomItems: ArrayList<*>,
    val bottomPx: Int?,
    val content: @Composable (PaddingValues) -> Unit
) {
    @Composable
    operator fun invoke() {
        val safePadding = windowInsets.asPaddingValues(measureScope)
        val top = if (topItems.isEmpty()) safePadding.calculateTopPadding() else 0.dp
        // The measured bottom height is converted from pixels, e.g. 168 px at density 2 gives
        // 84.dp. The bottom inset is used when there are no bottom items or no height.
        val bottom = if (bottomItems.isNotEmpty() && bottomPx != null) {
            measureScope.toDp(bottomPx)
        } else {
            safePadding.calculateBottomPadding()
        }
        // Start and end follow the layout direction, so right-to-left layouts swap the left and
        // right insets.
        val start = safePadding.calculateStartPadding(measureScope.layoutDirection)
        val end = safePadding.calculateEndPadding(measureScope.layoutDirection)
        content(
            PaddingValues(
                start = start,
                top = top,
                end = end,
                bottom = bottom
            )
        )
    }
}
