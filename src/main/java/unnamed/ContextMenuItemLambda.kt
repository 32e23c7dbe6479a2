/*
 * Packs two unrelated callbacks behind one three-argument function, picked by selector when the
 * object is built, and the fields change type with that choice. With selector 0, invoke renders
 * itemContent: a ContextMenuItem built from a label, flag7, a Modifier, an optional icon and a
 * click lambda. With any other selector, invoke reads a selection start and end and moves the text
 * field's selection to them. Each cast throws ClassCastException if the fields do not match the
 * selector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuItem
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.math.max
import kotlin.math.min

// Selector 0: content of a context menu item; any other selector: selection change handler of a text field
class ContextMenuItemLambda(
    val field1: Any?,
    val flag7: Boolean,
    val field4: Any?,
    val field5: Any?,
    val field6: Any?,
    val selector: Int
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * field1 must be a composable returning String. check throws IllegalStateException for a blank
     * label such as "  ". field5 may be null because its cast is nullable.
     */
    @Suppress("UNCHECKED_CAST")
    private val itemContent: @Composable (ContextMenuColors) -> Unit = { menuColors ->
        val labelValue = (field1 as @Composable () -> String).invoke()
        check(labelValue.isNotBlank()) { "Label must not be blank" }
        val leadingIconLambda = field5 as (@Composable (Color) -> Unit)?
        val onClickLambda = field6 as () -> Unit
        ContextMenuItem(labelValue, flag7, menuColors, field4 as Modifier, leadingIconLambda, onClickLambda)
    }

    /**
     * Returns Unit for selector 0. For any other selector it returns true only when a new
     * selection was pushed, and false otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (selector) {
            0 -> {
                // The composable item is run through its compiled (colors, composer, changed) form
                @Suppress("UNCHECKED_CAST")
                (itemContent as Function3<ContextMenuColors, Composer, Int, Unit>)
                    .invoke(p1 as ContextMenuColors, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                var start = (p1 as Number).toInt()
                var end = (p2 as Number).toInt()
                val fromOriginal = p3 as Boolean
                val offsetMapping = field1 as OffsetMapping
                // A false flag means the offsets refer to transformed text. For example, if the
                // mapping adds a two-character prefix, transformed offset 5 becomes original
                // offset 3.
                if (!fromOriginal) start = offsetMapping.transformedToOriginal(start)
                if (!fromOriginal) end = offsetMapping.transformedToOriginal(end)
                // When flag7 is false, no selection work happens and the call returns false.
                if (flag7) {
                    val tfValue = field4 as TextFieldValue
                    // If the selection is unchanged, the call falls through to false without
                    // touching selection mode.
                    if (start != tfValue.selection.start || end != tfValue.selection.end) {
                        val minIdx = min(start, end)
                        val managerRef = field5 as TextFieldSelectionManager
                        val textLength = tfValue.annotatedString.length
                        // The range is checked against the original text length, and min/max allow
                        // reversed pairs. With length 10, (7,3) passes, while (-1,4) and (2,11)
                        // fail.
                        if (minIdx >= 0 && max(start, end) <= textLength) {
                            // Selection mode is entered only for a non-collapsed range that came
                            // from transformed offsets. A collapsed cursor, or a call with
                            // original offsets, exits it.
                            if (!fromOriginal && start != end) managerRef.enterSelectionMode() else managerRef.exitSelectionMode()
                            val stateRef = field6 as LegacyTextFieldState
                            // Only the selection is replaced and the text is kept.
                            // TextRange(start, end) keeps the drag direction.
                            stateRef.onValueChange(
                                TextFieldValue(tfValue.annotatedString, TextRange(start, end))
                            )
                            return true
                        }
                        // An out-of-range selection leaves the value as it is and leaves selection
                        // mode.
                        managerRef.exitSelectionMode()
                    }
                }
                return false
            }
        }
    }
}
