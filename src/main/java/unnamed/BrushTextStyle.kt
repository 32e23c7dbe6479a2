/*
 * A text foreground style backed by a shader brush with its own alpha; the color always reports
 * Unspecified, and toString prints the brush and the alpha.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.style.TextForegroundStyle

data class BrushTextStyle(
    override val brush: ShaderBrush,
    override val alpha: Float
) : TextForegroundStyle {
    
    override val color: Color get() = Color.Unspecified
    
    override fun toString() = StringBuilder()
        .append("BrushStyle(value=")
        .append(brush)

        .append(", ")
        .append("alpha=")
        .append(alpha)

        .append(')').toString()
}
