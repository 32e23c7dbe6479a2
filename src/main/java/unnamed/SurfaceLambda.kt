/*
 * Draws a Material surface from stored arguments, choosing between two Surface overloads by kind.
 * Both overloads receive the same arguments apart from the type the click handler is cast to: kind
 * 0 expects a handler taking a Boolean, and other kinds expect one taking nothing. Colors are kept
 * as raw Long bits and elevation as a float, converted when invoked.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class SurfaceLambda(
    val kind: Int,
    private val selected: Boolean,
    private val onClick: Any?,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val shape: Shape,
    private val color: Long,
    private val contentColor: Long,
    private val border: BorderStroke?,
    private val elevation: Float,
    private val interactionSource: MutableInteractionSource?,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        when (kind) {
            // A handler of the wrong shape for its kind fails with a class cast exception during
            // composition.
            0 -> Surface(
                selected,
                onClick as (Boolean) -> Unit,
                modifier,
                enabled,
                shape,
                Color(color.toULong()),
                Color(contentColor.toULong()),
                border,
                Dp(elevation),
                interactionSource,
                content
            )
            else -> Surface(
                selected,
                onClick as () -> Unit,
                modifier,
                enabled,
                shape,
                Color(color.toULong()),
                Color(contentColor.toULong()),
                border,
                Dp(elevation),
                interactionSource,
                content
            )
        }
    }
}
