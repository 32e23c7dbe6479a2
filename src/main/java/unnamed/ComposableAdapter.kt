/*
 * Puts five library composables behind a single composable call. The constructor takes a mode, a
 * Boolean flag and two untyped arguments. invoke then casts first and second to the types that the
 * chosen composable needs. Only the caller keeps mode and argument types in step, so a mismatch
 * fails with a ClassCastException during composition.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.ContextMenuArea
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionHandleIcon
import androidx.compose.foundation.text.selection.TextFieldSelectionHandle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.ClockFace
import androidx.compose.material3.HandleInteractions
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection

internal class ComposableAdapter(
    private val mode: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
) {

    // Renders one of several library composables, chosen by mode.
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Modes 0 to 3 each pick one composable, and any other value, negatives included, renders
        // ClockFace. For example, mode 2 passes flag first, then first as TooltipState and second
        // as MutableInteractionSource. The position of flag in the argument list differs from one
        // branch to the next.
        when (mode) {
            0 -> SelectionHandleIcon(first as Modifier, second as () -> Boolean, flag)
            1 -> ContextMenuArea(first as TextFieldSelectionState, flag, second as @Composable () -> Unit)
            2 -> HandleInteractions(flag, first as TooltipState, second as MutableInteractionSource)
            3 -> TextFieldSelectionHandle(flag, first as ResolvedTextDirection, second as TextFieldSelectionManager)
            else -> ClockFace(first as AnalogTimePickerState, second as TimePickerColors, flag)
        }
    }

}
