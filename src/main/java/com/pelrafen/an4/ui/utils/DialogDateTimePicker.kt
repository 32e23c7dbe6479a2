package com.pelrafen.an4.ui.utils

import androidx.compose.runtime.Composable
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

import unnamed.DateTimePickerDialogContent
import unnamed.DatePickerSurfaceContent
import unnamed.currentTimeMillis

@Composable
fun DialogDateTimePicker(
    timeMillis: Long = currentTimeMillis(),
    startState: Boolean = false,
    interval: TimeInterval? = TimeInterval.infinity(),
    onDismiss: (() -> Unit)? = null,
    onConfirm: ((Calendar) -> Unit)? = null
) {
    // Remembered without a key, so startState is read only on the first composition and later
    // values are ignored.
    val isDateTimePickerVisibility = remember {
        mutableStateOf(startState)
    }

    // Likewise timeMillis is read once; after that, only the state passed down holds the selected
    // time.
    val activeAndInitialCalendar = remember {
        mutableStateOf(Calendar.getInstance().apply {
            timeInMillis = timeMillis
        })
    }

    // With the platform default width off, the content sets its own width.
    Dialog(
        onDismissRequest = {
            onDismiss?.invoke()
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        DatePickerSurfaceContent(
            onDismiss,
            onConfirm,
            interval,
            isDateTimePickerVisibility,
            activeAndInitialCalendar
        )
    }
}

@Composable
fun MaterialDateTimePicker(
    timeMillis: Long = currentTimeMillis(),
    interval: TimeInterval? = TimeInterval.infinity(),
    list: List<Long> = listOf(),
    onDismiss: () -> Unit = {},
    onConfirm: (Long) -> Unit = {}
) {
    val activeAndInitialDateTime = remember {
        mutableStateOf(LocalDateTime.now())
    }

    // The state first holds the current time and is replaced once this effect runs; keyed on
    // timeMillis, so a new value resets the selection.
    LaunchedEffect(timeMillis) {
        val dateTimeForMillis = LocalDateTime.ofInstant(Instant.ofEpochMilli(timeMillis), ZoneId.systemDefault())
        activeAndInitialDateTime.value = dateTimeForMillis
    }
    // Reduced to dates in the system time zone and recomputed on every composition.
    val dateTimes = list.map {
        LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()).toLocalDate()
    }
    Dialog(onDismiss) { _ ->
        DateTimePickerDialogContent(
            onDismiss,
            onConfirm,
            dateTimes,
            interval,
            activeAndInitialDateTime
        )
    }
}

// Start of the day in the system time zone, as epoch milliseconds
private fun LocalDate.millis(): Long =
    atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000

// Date and time in the system time zone, as epoch milliseconds
private fun LocalDateTime.millis(): Long =
    ZonedDateTime.of(this, ZoneId.systemDefault()).toInstant().toEpochMilli()
