/*
 * Draws one day-of-week label cell for a date picker grid: a 40 dp box holding semi-bold 14 sp
 * text in the picker's header colour at 80% opacity.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelrafen.an4.utils.pickers.date.DatePickerState

@Composable
@Suppress("FunctionName")
fun LazyGridItemScope.DayOfWeekHeaderItem(pickerState: DatePickerState, dayLabel: String) {
    Box(
        modifier = Modifier.size(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxSize makes the text take up the whole box, and wrapContentSize then centres it,
        // so the label sits centred despite the box's TopStart alignment.
        Text(
            modifier = Modifier.Companion
                .alpha(0.8f)
                .fillMaxSize()
                .wrapContentSize(align = Alignment.Center),
            color = pickerState.colors.calendarHeaderTextColor,
            text = dayLabel,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W600)
        )
    }
}
