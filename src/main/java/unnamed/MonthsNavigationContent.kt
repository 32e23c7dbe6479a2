/*
 * Shows a month header. It has a year picker button labelled with the given text. While the picker
 * is closed it also shows previous and next buttons. The caller supplies the button clicks and
 * enabled flags, so this composable holds no state of its own.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.YearPickerMenuButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun MonthsNavigationContent(
    onYearPickerClick: () -> Unit,
    expanded: Boolean,
    text: String,
    onPreviousClick: () -> Unit,
    previousEnabled: Boolean,
    onNextClick: () -> Unit,
    nextEnabled: Boolean
) {
    YearPickerMenuButton(onYearPickerClick, expanded) {
        Text(text = text)
    }

    // The month arrows are hidden while the year picker is open
    if (!expanded) {
        // Start arrangement with Top alignment puts the two buttons side by side at the row's
        // start.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = onPreviousClick,
                enabled = previousEnabled
            ) {

            }

            IconButton(
                onClick = onNextClick,
                enabled = nextEnabled
            ) {

            }
        }
    }
}
