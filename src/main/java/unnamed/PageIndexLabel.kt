/*
 * Draws a one-based page number as a semibold label whose text size fits between 6 and 12 sp,
 * tinted by an observed colour.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pelrafen.an4.ui.utils.TextAutoSize
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun AnimatedVisibilityScope.PageIndexLabel(pageIndex: Int, color: State<Color>) {
    val modifier = Modifier.padding(horizontal = Margin.t)
    // Indexes count from zero, so page 0 shows as 1.
    val label = "${pageIndex + 1}"
    // Reading color.value here recomposes the label when that colour changes.
    TextAutoSize(
        modifier = modifier,
        text = label,
        minSize = 6.sp,
        maxSize = 12.sp,
        color = color.value,
        fontWeight = FontWeight.SemiBold
    )
}
