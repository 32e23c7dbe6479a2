/*
 * Chooses one Material divider or circular progress indicator by the code i, and passes it the
 * same modifier, color and Dp value; the Dp is a thickness for dividers and a stroke width for the
 * spinners.
 */
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun DividerProgressLambda(
    i: Int,
    modifier: Modifier,
    divider: Dp,
    color: Color
) {
    when (i) {
        0 -> Divider(
            modifier = modifier,
            thickness = divider,
            color = color
        )
        1 -> HorizontalDivider(
            modifier = modifier,
            thickness = divider,
            color = color
        )
        2 -> VerticalDivider(
            modifier = modifier,
            color = color,
            thickness = divider
        )
        // The Material 3 indicator takes its arguments by position here: modifier, color, then
        // stroke width.
        3 -> CircularProgressIndicator(modifier, color, divider)
        else -> androidx.compose.material.CircularProgressIndicator(
            modifier = modifier,
            color = color,
            strokeWidth = divider
        )
    }
}
