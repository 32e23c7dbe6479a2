/*
 * Draws one 40 dp round day cell from DatePickerColors. The selection picks both the fill and the
 * text colour, and the today ring appears only on a cell that is not selected.
 */
package com.pelrafen.an4.utils.pickers.date

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * One day of the calendar grid: a round cell, filled when selected, ringed when it is today, dimmed
 * and not clickable when the day cannot be chosen.
 */
@Composable
internal fun DatePickerDay(
    day: Int,
    isSelected: Boolean,
    isToday: Boolean,
    colors: DatePickerColors,
    isSelectable: Boolean,
    onClick: () -> Unit
) {
    // This colour is read once because both the today ring and the number use it, so the ring
    // always matches the unselected text colour.
    val textColor = colors.dateTextColor(isSelected).value
    // Clip comes before background so the fill is round, the border follows so it sits over the
    // fill, and clickable comes last so its ripple stays inside the circle.
    Box(
        Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(colors.dateBackgroundColor(isSelected).value)
            .then(if (isToday && !isSelected) Modifier.border(1.dp, textColor, CircleShape) else Modifier)
            .clickable(enabled = isSelectable, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // A day that cannot be chosen keeps its colour at 38% alpha instead of getting a separate
        // colour.
        Text(
            day.toString(),
            color = if (isSelectable) textColor else textColor.copy(alpha = 0.38f),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
