/*
 * Chooses by caseId which composable applies the content color and text style to content: 0
 * selects ProvideContentColorTextStyle, and any other value selects Decoration.
 */
package unnamed

import androidx.compose.material3.internal.Decoration
import androidx.compose.material3.internal.ProvideContentColorTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun ContentColorOrDecorationLambda(
    contentColor: Color,
    textStyle: TextStyle,
    content: @Composable () -> Unit,
    caseId: Int
) {
    when (caseId) {
        0 -> ProvideContentColorTextStyle(contentColor, textStyle, content)
        else -> Decoration(contentColor, textStyle, content)
    }
}
