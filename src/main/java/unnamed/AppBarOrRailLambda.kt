/*
 * Draws one of two Material bars from a single set of captured arguments. Kind 0 draws a TopAppBar
 * and any other kind draws a NavigationRail. The content and extra values are stored untyped and
 * cast when composed, so what they mean depends on kind: for the app bar, extra is the content
 * padding and content is the row body.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.NavigationRail
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class AppBarOrRailLambda(
    private val kind: Int,
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val elevation: Dp,
    private val content: Any,
    private val extra: Any,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // For the rail, content goes into the optional header slot and extra is the column
            // body.
            0 -> TopAppBar(
                modifier, backgroundColor, contentColor, elevation,
                extra as PaddingValues,
                content as @Composable RowScope.() -> Unit,
            )
            else -> NavigationRail(
                modifier, backgroundColor, contentColor, elevation,
                content as @Composable ColumnScope.() -> Unit,
                extra as @Composable ColumnScope.() -> Unit,
            )
        }
    }
}
