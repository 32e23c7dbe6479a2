/*
 * Shows either a time picker or a date picker, both editing one shared
 * MutableState<LocalDateTime>, and each one changes only its own half of the value. The date
 * picker also gets a per-day predicate that reports whether any known time interval overlaps that
 * day.
 */
package unnamed

import android.text.format.DateFormat
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.R
import com.pelrafen.an4.utils.pickers.date.DatePickerDefaults
import com.pelrafen.an4.utils.pickers.date.datepicker
import com.pelrafen.an4.utils.pickers.time.timepicker

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

import java.util.ArrayList

class MaterialDateTimePickerContent(
    val intervals: ArrayList<TimeInterval>,
    val interval: TimeInterval,
    val selectedDateTime: MutableState<LocalDateTime>
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        isTimePicker: Boolean,
    ) {
        // A time change keeps the date, and a date confirmation keeps the time: 14:30 with 09:15
        // picked becomes the same day at 09:15. Both write lambdas are remembered without keys, so
        // the ones built on first composition stay in use.
        if (isTimePicker) {
            //TIME PICKER
            timepicker(
                selectedTime = selectedDateTime.value.toLocalTime(),
                title = stringResource(id = R.string.time),
                is24HourFormat = DateFormat.is24HourFormat(LocalContext.current),
                onTimeChange = remember {
                    { time: LocalTime ->
                        selectedDateTime.value = selectedDateTime.value.toLocalDate().atTime(time)
                    }
                }
            )
        } else {
            //DATE PICKER
            datepicker(
                selectedDate = selectedDateTime.value.toLocalDate(),
                title = stringResource(id = R.string.date),
                colors = DatePickerDefaults.colors(
                    headerBackground = MaterialTheme.colorScheme.onPrimary,
                    headerText = MaterialTheme.colorScheme.onBackground
                ),
                onSelectedDateStateChanged = remember(intervals, interval) {
                    { date: LocalDate ->
                        // a day counts when one of the intervals overlaps it
                        val zone = ZoneId.systemDefault()
                        // Day bounds come from the system zone's start of this day and of the
                        // next, so a day crossing a daylight-saving change spans 23 or 25 hours,
                        // not a fixed 24.
                        val dayStart = date.atStartOfDay(zone).toInstant().toEpochMilli()
                        // The comparisons are strict, so an interval whose maxTimeStamp equals
                        // dayStart, or whose minTimeStamp equals dayEnd, does not mark the day.
                        // The single interval is checked along with the list.
                        val dayEnd = date.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
                        (intervals + interval).any { it.minTimeStamp < dayEnd && it.maxTimeStamp > dayStart }
                    }
                },
                onPositiveClick = remember {
                    { date: LocalDate ->
                        selectedDateTime.value = date.atTime(selectedDateTime.value.toLocalTime())
                    }
                },
            )
        }
    }
}
