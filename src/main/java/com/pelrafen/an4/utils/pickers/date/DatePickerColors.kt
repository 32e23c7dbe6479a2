/*
 * Describes the colors a date picker needs: fixed header colors, plus date colors that depend on
 * whether a date is active.
 */
package com.pelrafen.an4.utils.pickers.date

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface DatePickerColors {

    val headerBackgroundColor: Color

    val headerTextColor: Color

    val calendarHeaderTextColor: Color

    /**
     * Returns Compose State, so a composable that reads it recomposes when the color changes.
     */
    @Composable
    fun dateBackgroundColor(isActive: Boolean): State<Color>

    @Composable
    fun dateTextColor(isActive: Boolean): State<Color>
}
