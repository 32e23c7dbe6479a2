/*
 * Holds a fixed set of rendering arguments and forwards them to the renderer's render call
 * whenever the object is invoked, so it can be passed where a composable content block is
 * expected.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

private class ContentUpdateLambda(
    private val renderer: ButtonRenderer,
    private val colors: FocusState3,
    private val primaryColor: Long,
    private val secondaryColor: Long,
    private val content: TextFieldLabelColorLambda,
    private val enabled: Boolean,
    private val contentWrapper: ComposableLambda,
    private val changed: Int
)  {
    @Composable
    operator fun invoke() {
        renderer.render(
            colors = colors,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            content = content,
            enabled = enabled,
            contentWrapper = contentWrapper,
        )
    }
}
