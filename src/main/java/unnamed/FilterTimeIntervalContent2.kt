/*
 * Composes the time filter from three filterRow calls that share one interval and one change
 * callback; only the first row can open the picker.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.rounded.FirstPage
import androidx.compose.material.icons.rounded.LastPage
import androidx.compose.material.icons.rounded.Timelapse
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.events.filterRow
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.utils.FilterInterval

// Time filter: the interval row with its picker, then the "from" and "to" rows.
class FilterTimeIntervalContent2(
    val onPick: () -> Unit, val interval: FilterInterval, val onReset: () -> Unit,
    val pickerState: MutableState<Boolean>, val onIntervalChanged: (FilterInterval) -> Unit,
) { @Composable operator fun invoke() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The interval row is always shown expanded, and expanding it sets pickerState to true;
        // nothing here sets it back to false.
        filterRow(Iconz.Timelapse, R.string.event_filter_time_interval, content = { this@Column.FilterTimeIntervalContent(onPick, onReset, interval) },
            expanded = true, onExpand = { pickerState.value = true })
        // The from and to contents are built anew on each recomposition and invoked at once, each
        // given the same interval and callback.
        filterRow(Iconz.FirstPage, R.string.event_filter_time_from, content = { FilterFromContent(interval, onIntervalChanged)() })
        filterRow(Iconz.LastPage, R.string.event_filter_time_to, content = { FilterToContent(interval, onIntervalChanged)() })
    } } }
