/*
 * Composable dialog body for choosing a TimeInterval, with a date or time picker above cancel,
 * confirm and toggle buttons. MaterialDateTimePickerContent builds the picker from the intervals,
 * the initial interval and the shared selection state. AnimatedContent swaps the picker when the
 * local visibility flag flips. Confirm forwards the current selection only when it is non-null, so
 * confirming with nothing selected does nothing.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

/**
 * selection is owned by the caller and shared with the picker content, which is how confirm sees
 * the user's choice.
 */
class DateTimePickerDialogContent(
    private val onCancel: () -> Unit,
    private val onTimeSelected: (TimeInterval) -> Unit,
    private val intervals: ArrayList<TimeInterval>,
    private val initialInterval: TimeInterval,
    private val selection: MutableState<TimeInterval?>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun ColumnScope.invoke() {
        // Starting at false shows the date picker first; the flag is remembered, so it survives
        // recomposition but resets when the dialog leaves composition.
        var isTimePickerVisible by remember { mutableStateOf(false) }
        val screenHeightDp = LocalConfiguration.current.screenHeightDp
        val scroll = rememberScrollState()
        // Height is capped at the screen height minus Size.m and the content scrolls, so a tall
        // picker stays inside the dialog on short screens.
        AnimatedContent(
            modifier = Modifier
                .heightIn(max = screenHeightDp.dp - Size.m)
                .verticalScroll(scroll),
            targetState = isTimePickerVisible,
            content = MaterialDateTimePickerContent(
                intervals,
                initialInterval,
                selection
            )
        )
        DialogButtons(
            cancelClicked = onCancel,
            confirmClicked = {
                selection.value?.let { time ->
                    onTimeSelected(time)
                }
            },
            infoButton = {
                // Switches between the date and the time picker
                TextButton(onClick = { isTimePickerVisible = !isTimePickerVisible }) {
                    Icon(
                        if (isTimePickerVisible) iconz.DateRange else iconz.Schedule,
                        contentDescription = null
                    )
                }
            },
        )
    }
}
