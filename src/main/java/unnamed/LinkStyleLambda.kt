/*
 * Adds the style of one link annotation to the text builder over the annotation's own range,
 * layering the state styles onto the base style.
 */
package unnamed

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation

internal class LinkStyleLambda(
    private val scope: TextLinkScope,
    private val range: AnnotatedString.Range<LinkAnnotation>,
    private val focusedState: State<Boolean>,
    private val hoveredState: State<Boolean>,
    private val pressedState: State<Boolean>,
) : (TextBuilder) -> Unit {
    override fun invoke(builder: TextBuilder) {
        // The base style is combined with the focused, hovered and pressed styles in that order,
        // each used only while its state is true. If the final result is null, nothing is added.
        builder.text.addStyle(
            scope.mergeOrUse(
                scope.mergeOrUse(
                    scope.mergeOrUse(
                        range.item.styles?.style,
                        if (focusedState.value) range.item.styles?.focusedStyle else null
                    ),
                    if (hoveredState.value) range.item.styles?.hoveredStyle else null
                ),
                if (pressedState.value) range.item.styles?.pressedStyle else null
            ) ?: return, range.start, range.end
        )
    }
}
