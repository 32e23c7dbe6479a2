/*
 * Supplies DatePickerColors from fixed values. The three header colors are exposed directly, while
 * each date color picks its active or inactive value by isActive.
 */
package com.pelrafen.an4.utils.pickers.date

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

public class DefaultDatePickerColors(
    public override val headerBackgroundColor: Color,
    public override val headerTextColor: Color,
    public override val calendarHeaderTextColor: Color,
    private val dateActiveBackgroundColor: Color,
    private val dateInactiveBackgroundColor: Color,
    private val dateActiveTextColor: Color,
    private val dateInactiveTextColor: Color,
) : DatePickerColors {

    /**
     * rememberUpdatedState needs a composition, so this can be called only from composable code.
     * The returned State follows whichever color the latest call picked.
     */
    @Composable
    override fun dateBackgroundColor(isActive: Boolean): State<Color> =
        rememberUpdatedState(if (isActive) dateActiveBackgroundColor else dateInactiveBackgroundColor)

    @Composable
    override fun dateTextColor(isActive: Boolean): State<Color> =
        rememberUpdatedState(if (isActive) dateActiveTextColor else dateInactiveTextColor)
}
