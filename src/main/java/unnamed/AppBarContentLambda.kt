/*
 * Draws one of two app bars chosen by an integer id and forwards one shared set of styling, insets
 * and row content to it, so both bars are driven from a single parameter list.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun AppBarContentLambda(
    classId: Int,
    windowInsets: WindowInsets,
    modifier: Modifier,
    containerColor: Color,
    contentColor: Color,
    tonalElevation: Dp,
    contentPadding: PaddingValues,
    content: @Composable (RowScope.() -> Unit),
) {
    // Only 0 selects the Material 3 BottomAppBar, and every other id falls through to else.
    when (classId) {
        0 -> {
            BottomAppBar(
                modifier = modifier,
                containerColor = containerColor,
                contentColor = contentColor,
                tonalElevation = tonalElevation,
                contentPadding = contentPadding,
                windowInsets = windowInsets,
                content = content,
            )
        }

        else -> {
            // This androidx.compose.material TopAppBar uses other parameter names, so
            // containerColor is passed as backgroundColor and tonalElevation as elevation, and
            // negative or unexpected ids also arrive here.
            androidx.compose.material.TopAppBar(
                windowInsets = windowInsets,
                modifier = modifier,
                backgroundColor = containerColor,
                contentColor = contentColor,
                elevation = tonalElevation,
                contentPadding = contentPadding,
                content = content,
            )
        }
    }
}
