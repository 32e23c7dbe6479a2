/*
 * Shows a full-width dialog for picking a date and a time, and hands back the chosen moment. The
 * two public composables pass one shared private body an initial time in epoch milliseconds, an
 * optional interval, and a flag that says whether the time picker or the date picker is showing.
 * DialogDateTimePicker returns the result as a Calendar. MaterialDateTimePicker returns epoch
 * milliseconds and can limit picking to the dates of given records. The body keeps its own date
 * and time states, and on OK it joins the picked day with the picked hour and minute in the system
 * zone.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.pelrafen.an3.model.archive.TimeInterval

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

import java.util.Calendar


/**
 * Tapping outside and Cancel both reach onDismiss, and OK reaches onConfirm with a new Calendar
 * set to the chosen millis. When a callback is null, that action does nothing, and startState true
 * opens the dialog on the time picker.
 */
@Composable
fun DialogDateTimePicker(
    timeMillis: Long = System.currentTimeMillis(),
    startState: Boolean = false,
    interval: TimeInterval? = TimeInterval.infinity(),
    onDismiss: (() -> Unit)? = null,
    onConfirm: ((Calendar) -> Unit)? = null
) {
    // Remembered without a key, so startState is read only once. After that, only the toggle in
    // the body changes this flag.
    val isDateTimePickerVisibility = remember {
        mutableStateOf(startState)
    }

    // Also remembered once, so a later timeMillis does not move this calendar.
    val activeAndInitialCalendar = remember {
        mutableStateOf(Calendar.getInstance().apply {
            timeInMillis = timeMillis
        })
    }

    Dialog(
        onDismissRequest = {
            onDismiss?.invoke()
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        DateTimePickerBody(
            activeAndInitialCalendar.value.timeInMillis,
            interval,
            isDateTimePickerVisibility,
            { onDismiss?.invoke() },
            { millis -> onConfirm?.invoke(Calendar.getInstance().apply { timeInMillis = millis }) }
        )
    }
}

@Composable
fun MaterialDateTimePicker(
    timeMillis: Long = System.currentTimeMillis(),
    interval: TimeInterval? = TimeInterval.infinity(),
    list: List<Long> = listOf(),
    onDismiss: () -> Unit = {},
    onConfirm: (Long) -> Unit = {}
) {
    // Starts from the given time, so the picker (which reads it once) opens there.
    val activeAndInitialDateTime = remember {
        mutableStateOf(LocalDateTime.ofInstant(Instant.ofEpochMilli(timeMillis), ZoneId.systemDefault()))
    }

    // Follows later timeMillis values. The body remembers its start time only once, though, so a
    // new value changes what is passed but not what the pickers already show.
    LaunchedEffect(timeMillis) {
        val dateTimeForMillis = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeMillis), ZoneId.systemDefault())
        activeAndInitialDateTime.value = dateTimeForMillis
    }
    // Each record time becomes its local date in the system zone. An empty list leaves every day
    // in the interval selectable.
    val dateTimes = list.map {
        LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()).toLocalDate()
    }
    Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        // A fresh flag set to false, so this dialog always opens on the date picker.
        DateTimePickerBody(
            activeAndInitialDateTime.value.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            interval,
            remember { mutableStateOf(false) },
            onDismiss,
            onConfirm,
            dateTimes
        )
    }
}

// Start of the day in the system time zone, as epoch milliseconds
private fun LocalDate.millis(): Long =
    atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000

// Date and time in the system time zone, as epoch milliseconds
private fun LocalDateTime.millis(): Long =
    ZonedDateTime.of(this, ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * The picker both dialogs show: the date (days outside [interval] cannot be picked, days in [days] are the ones
 * with records) or, after the toggle, the time; OK hands on the chosen moment in epoch milliseconds.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DateTimePickerBody(
    timeMillis: Long,
    interval: TimeInterval?,
    timeVisible: MutableState<Boolean>,
    onDismiss: () -> Unit,
    onConfirm: (Long) -> Unit,
    days: List<LocalDate> = listOf(),
) {
    val zone = ZoneId.systemDefault()
    val start = remember { ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeMillis), zone) }
    val dateState = rememberDatePickerState(
        initialSelectedDateMillis = start.toLocalDate().atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli(),
        selectableDates = remember(interval, days) {
            object : SelectableDates {
                /**
                 * A day is selectable when its local span, from its own midnight to the next
                 * day's, overlaps the interval in epoch milliseconds. For example, a begin of
                 * 10:00 on 5 March still allows 5 March, because 6 March 00:00 is after it.
                 */
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    val day = Instant.ofEpochMilli(utcTimeMillis).atZone(ZoneId.of("UTC")).toLocalDate()
                    if (days.isNotEmpty() && day !in days) return false
                    return interval == null || (day.plusDays(1).millis() > interval.begin && day.millis() <= interval.end)
                }
            }
        }
    )
    // Opens at the start time's hour and minute in the system zone, on a 24-hour dial.
    val timeState = rememberTimePickerState(start.hour, start.minute, true)
    Surface(
        modifier = Modifier.padding(horizontal = Size.m).wrapContentHeight(),
        shape = MaterialTheme.shapes.medium
    ) {
        // Scrolls when the picker and buttons are taller than the dialog.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Switching only swaps which picker is shown; both states keep their values.
            if (timeVisible.value) {
                TimePicker(timeState, modifier = Modifier.padding(Size.m))
            } else {
                DatePicker(dateState)
            }
            // With no date selected, this falls back to the start date. Seconds and milliseconds
            // of the start time are dropped from the result.
            DialogButtons(onCancel = onDismiss, onOk = {
                val day = dateState.selectedDateMillis
                    ?.let { Instant.ofEpochMilli(it).atZone(ZoneId.of("UTC")).toLocalDate() }
                    ?: start.toLocalDate()
                onConfirm(day.atTime(timeState.hour, timeState.minute).atZone(zone).toInstant().toEpochMilli())
            }) {
                // Switches between the date and the time picker
                TextButton(onClick = { timeVisible.value = !timeVisible.value }) {
                    // The icon names the picker that the button switches to.
                    Icon(if (timeVisible.value) iconz.DateRange else iconz.Schedule, contentDescription = null)
                }
            }
        }
    }
}
