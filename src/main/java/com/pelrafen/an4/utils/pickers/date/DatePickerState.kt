/*
 * Holds the picker's shared state. selected and yearPickerShowing are Compose state, so
 * composables that read them recompose after a write. initialDate only seeds selected.
 */
package com.pelrafen.an4.utils.pickers.date

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.LocalDate

class DatePickerState(
    initialDate: LocalDate,
    val colors: DatePickerColors,
) {
    var selected: LocalDate by mutableStateOf(initialDate)
    var yearPickerShowing: Boolean by mutableStateOf(false)
}
