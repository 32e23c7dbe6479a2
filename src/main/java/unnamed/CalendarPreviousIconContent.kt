/*
 * Draws the date picker's previous-month arrow in the calendar header text colour, dimmed when
 * going back is not allowed.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.pelrafen.an4.utils.pickers.date.DatePickerState

class CalendarPreviousIconContent(val datePickerState: DatePickerState, val previousEnabledState: MutableState<Boolean>) {

	@Composable
	fun invoke() {
		// Reading the state here recomposes the icon when the flag changes; disabled gives 0.3
		// alpha.
		val prevEnabled = previousEnabledState.value
		val tint = datePickerState.colors.calendarHeaderTextColor.copy(alpha = if (prevEnabled) 1f else 0.3f)

		Icon(
			imageVector = Icons.Default.KeyboardArrowLeft,
			contentDescription = "Previous Month",
			tint = tint
		)
	}
}
