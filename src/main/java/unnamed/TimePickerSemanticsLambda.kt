/*
 * Builds the semantics for one time-picker element. It reports whether the element is selected and
 * adds an onClick action. The action is a TimePickerClickAction built from the scope, the picker
 * state, this element's angle, the isInner flag and the shared drag and press states.
 */
package unnamed

import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import kotlinx.coroutines.CoroutineScope

class TimePickerSemanticsLambda(
    private val selected: Boolean,
    private val scope: CoroutineScope,
    private val timePickerState: AnalogTimePickerState,
    private val angle: Float,
    private val isInner: Boolean,
    private val dragState: MutableState<Boolean>,
    private val pressState: MutableState<Boolean>,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The click action is registered with no label.
        receiver.onClick(action = TimePickerClickAction(scope, timePickerState, angle, isInner, dragState, pressState))
        receiver.selected = selected
    }
}
