/*
 * Shows the date-time picker dialog inside a Material surface. The class keeps the interval, the
 * mutable start and end states and the dismiss and confirm callbacks. Each composition of invoke
 * passes these unchanged to DateTimePickerDialogContent and uses what that call returns as the
 * surface content.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.ui.utils.theme.Size

class DatePickerSurfaceContent(
    val interval: TimeInterval,
    val startState: MutableState<Long>,
    val endState: MutableState<Long>,
    val onDismiss: () -> Unit,
    val onConfirm: (TimeInterval) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Spans the full width less Size.m of horizontal padding, and takes only the height its
        // content needs.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Size.m)
                .wrapContentHeight(),
            shape = MaterialTheme.shapes.medium,
            content = DateTimePickerDialogContent(
                interval,
                startState,
                endState,
                onDismiss,
                onConfirm
            )
        )
    }
}
