/*
 * Composable content for a plate search filter inside a column. It centres the filter view
 * horizontally, lets it scroll vertically with a visible scrollbar, and hands it a reset action
 * that refreshes the plate model and clears a shared flag.
 */
package unnamed

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.search.plate.PlateFilterView
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.ui.utils.verticalScrollbar

class PlateSearchContent(
    private val plate: PlateModel,
    private val state: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(
        scope: ColumnScope
    ){
        // One scroll state feeds both the scrollbar and verticalScroll, so the bar follows the
        // real scroll position.
        val scrollState = rememberScrollState()
        // align is only available on a ColumnScope receiver, hence the with(scope).
        val modifier = with(scope) {
            Modifier.align(Alignment.Companion.CenterHorizontally)
                .verticalScrollbar(scrollState)
                .verticalScroll(scrollState)
        }
        // The search button runs the search and closes the dialog.
        PlateFilterView(
            modifier = modifier,
            model = plate,
            resetMode = remember(plate) {
                {
                    // Refresh runs before the flag is cleared. The lambda is remembered per plate,
                    // so it is recreated only when plate changes.
                    plate.refresh()
                    state.value = false
                }
            }
        )
    }
}
