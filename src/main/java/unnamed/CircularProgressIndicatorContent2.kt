/*
 * Composable content that draws a determinate Material 3 circular progress indicator from stored
 * settings, reading progress through its lambda.
 */
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

class CircularProgressIndicatorContent2(
    private val progress: () -> Float,
    private val modifier: Modifier,
    private val color: Color,
    private val strokeWidth: Float,
    private val trackColor: Color,
    private val strokeCap: StrokeCap,
    private val gapSize: Float
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // strokeWidth and gapSize are stored as plain Floats and turned into dp only at this call,
        // so a width of 4f draws as 4.dp.
        CircularProgressIndicator(
            progress = progress,
            modifier = modifier,
            color = color,
            strokeWidth = strokeWidth.dp,
            trackColor = trackColor,
            strokeCap = strokeCap,
            gapSize = gapSize.dp
        )
    }
}
