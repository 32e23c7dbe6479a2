/*
 * Builds a DatePickerColors whose defaults come from the current MaterialTheme color scheme, so a
 * caller can override any one color and keep the rest.
 */
package com.pelrafen.an4.utils.pickers.date

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object DatePickerDefaults {

    /**
     * This must run inside a composable because the defaults read MaterialTheme.colorScheme; the
     * values are passed by position, so their order must match the constructor's.
     */
    @Composable
    fun colors(
        headerBackgroundColor: Color = MaterialTheme.colorScheme.surface,
        headerTextColor: Color = MaterialTheme.colorScheme.primary,
        calendarHeaderTextColor: Color = MaterialTheme.colorScheme.primary,

        dateActiveBackgroundColor: Color = MaterialTheme.colorScheme.primary,
        dateInactiveBackgroundColor: Color = Color.Transparent,
        dateActiveTextColor: Color = MaterialTheme.colorScheme.onPrimary,
        dateInactiveTextColor: Color = MaterialTheme.colorScheme.onBackground
    ): DatePickerColors = DefaultDatePickerColors(
        headerBackgroundColor,
        headerTextColor,
        calendarHeaderTextColor,

        dateActiveBackgroundColor,
        dateInactiveBackgroundColor,
        dateActiveTextColor,
        dateInactiveTextColor
    )
}
