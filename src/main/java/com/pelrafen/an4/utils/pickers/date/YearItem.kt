/*
 * Draws one 72 by 36 dp year chip. Its fill and text colours come from the same DatePickerColors
 * selection pair the day cells use, so years and days change colour together.
 */
package com.pelrafen.an4.utils.pickers.date

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * One year of the year picker, filled when it is the selected year.
 */
@Composable
internal fun YearItem(
    year: Int,
    isSelected: Boolean,
    colors: DatePickerColors,
    onClick: () -> Unit
) {
    // Unlike a day cell, every year is clickable and has no today mark. Clipping before background
    // and clickable rounds both the fill and the ripple to 16 dp corners.
    Box(
        Modifier
            .size(width = 72.dp, height = 36.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colors.dateBackgroundColor(isSelected).value)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(year.toString(), color = colors.dateTextColor(isSelected).value, style = MaterialTheme.typography.titleMedium)
    }
}
