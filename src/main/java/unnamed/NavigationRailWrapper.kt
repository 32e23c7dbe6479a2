/*
 * Passes its arguments unchanged, in the same order, to Material 3 NavigationRail. Header is an
 * optional slot shown above the content, and windowInsets sets the padding the rail keeps from
 * system bars.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.NavigationRail
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun NavigationRailWrapper(
    modifier: Modifier,
    containerColor: Color,
    contentColor: Color,
    header: (@Composable ColumnScope.() -> Unit)?,
    windowInsets: WindowInsets,
    content: @Composable ColumnScope.() -> Unit,
) {
    NavigationRail(modifier, containerColor, contentColor, header, windowInsets, content)
}
