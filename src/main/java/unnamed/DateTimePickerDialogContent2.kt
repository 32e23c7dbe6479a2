/*
 * Shows a dialog body that switches between a time picker and a date picker. Both pickers edit the
 * caller-owned pickedTime state by writing the same time of day or the same date into its start
 * and end. The showPicker state chooses which picker appears, and a toggle button flips it. Cancel
 * calls onCancel, and OK hands the current pickedTime to onSelected.
 */
package unnamed

import android.widget.DatePicker
import android.widget.TimePicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.R

import java.util.Calendar

@Composable
fun DateTimePickerDialogContent(
    timeInterval: TimeInterval,
    showPicker: MutableState<kotlin.Boolean>,
    pickedTime: MutableState<TimeInterval>,
    onCancel: () -> kotlin.Unit,
    onSelected: (TimeInterval) -> kotlin.Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When this is true, the time picker is shown. When it is false, the date picker is shown.
        if (showPicker.value) {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context -> TimePicker(context) },
                update = { picker ->
                    picker.apply {
                        // The picked hour and minute replace those of both startTimeMillis and
                        // endTimeMillis, so both ends share one time of day.
                        setOnTimeChangedListener { view, hourOfDay, minute ->
                            pickedTime.value = pickedTime.value.copy(
                                startTimeMillis = pickedTime.value.startTimeMillis.setHourAndMin(
                                    hourOfDay,
                                    minute
                                ),
                                endTimeMillis = pickedTime.value.endTimeMillis.setHourAndMin(
                                    hourOfDay,
                                    minute
                                )
                            )
                        }
                    }
                },
            )
        } else {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context -> DatePicker(context) },
                update = { picker ->
                    picker.apply {
                        // The picker is seeded with the year, month and day of startTimeMillis.
                        // Calendar.MONTH and DatePicker both count months from zero, so the value
                        // passes through unchanged.
                        init(
                            Calendar.getInstance().apply {
                                timeInMillis = pickedTime.value.startTimeMillis
                            }.get(Calendar.YEAR),
                            Calendar.getInstance().apply {
                                timeInMillis = pickedTime.value.startTimeMillis
                            }.get(Calendar.MONTH),
                            Calendar.getInstance().apply {
                                timeInMillis = pickedTime.value.startTimeMillis
                            }.get(Calendar.DAY_OF_MONTH),
                        ) { view, year, monthOfYear, dayOfMonth ->
                            pickedTime.value = pickedTime.value.copy(
                                startTimeMillis = pickedTime.value.startTimeMillis.setYearMonthDay(
                                    year, monthOfYear, dayOfMonth
                                ),
                                endTimeMillis = pickedTime.value.endTimeMillis.setYearMonthDay(
                                    year, monthOfYear, dayOfMonth
                                )
                            )
                            // Giving both ends the same date can leave start after end. For
                            // example, a start of 18:00 and an end of 09:00 on the picked day puts
                            // start later. Except for deep-archive intervals, end is then pulled
                            // up to equal start.
                            if ((pickedTime.value.startTimeMillis > pickedTime.value.endTimeMillis) &&
                                !timeInterval.isDeepArchiveInterval()
                            ) {
                                pickedTime.value = pickedTime.value.copy(
                                    endTimeMillis = pickedTime.value.startTimeMillis
                                )
                            }
                        }
                    }
                },
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Flips between the two pickers. The button label comes from
            // DateTimePickerButtonContent, which reads the same state.
            TextButton(onClick = { showPicker.value = !showPicker.value }) {
                DateTimePickerButtonContent(showPicker)
            }

            TextButton(onClick = { onCancel() }) {
                Text(text = stringResource(R.string.cancel))
            }

            // Passes the interval as it stands now. The caller decides whether the dialog closes.
            TextButton(
                onClick = {
                    onSelected(pickedTime.value)
                },
            ) {
                Text(text = stringResource(R.string.button_ok))
            }
        }
    }
}
