package unnamed

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Text button of the date/time picker dialog.
 */
@Composable
fun MultiActionLambdaContent(state: MutableState<Boolean>) {
    // A click only sets state to false. The label is built from the same state.
    TextButton(onClick = { state.value = false }) { dateTimePickerButtonText(state) }
}
