/*
 * Sets the chip's content alpha and body2 text style, then passes every argument on to
 * FilterChipRow to lay out the row.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

@Composable
fun FilterChipContent(
    CurrentAlpha: State<Color>,
    leadingIcon: (@Composable () -> Unit)?,
    Selected: Boolean,
    selectedIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    Content: @Composable RowScope.() -> Unit,
    colors: SelectableChipColors,
    Enable: Boolean,
)
{
    // The alpha comes from the alpha channel of the CurrentAlpha colour, so content drawn inside
    // takes on that transparency.
    CompositionLocalProvider(
        LocalContentAlpha provides CurrentAlpha.value.alpha
    ) {
        ProvideTextStyle(MaterialTheme.typography.body2) {
            FilterChipRow(leadingIcon, Selected, selectedIcon, trailingIcon, Content, colors, Enable, CurrentAlpha)
        }
    }
}
