/*
 * Collects text field value changes for the life of the calling coroutine, handing each to a
 * collector built from the state, input service, selection manager and IME options, and ends the
 * input session when collection stops.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.textFieldInputSession(
    state: LegacyTextFieldState,
    textFieldValue: State<TextFieldValue>,
    textInputService: TextInputService,
    manager: TextFieldSelectionManager,
    imeOptions: ImeOptions
) = try {
    snapshotFlow { textFieldValue.value }
        .collect(flowCollector(1, state, textInputService, manager, imeOptions))
} finally {
    // Runs on cancellation or exception, since collecting a snapshotFlow doesn't otherwise finish.
    endInputSession(state)
}
