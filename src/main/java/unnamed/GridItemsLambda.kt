/*
 * Fills a lazy grid with one item per value of the range, and each item is drawn by a year picker
 * item that receives every captured value.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlinx.coroutines.CoroutineScope

class GridItemsLambda(
    val range: IntRange,
    val gridState: LazyGridState,
    val scope: CoroutineScope,
    val startText: String,
    val endText: String,
    val firstIndex: Int,
    val columnCount: Int,
    val itemFactory: (LazyGridScope) -> Unit,
    val selectableDates: SelectableDates,
    val colors: DatePickerColors
) : (LazyGridScope) -> Unit {
    /**
     * A range of 1900..2100 has a count of 201, so 201 items are added.
     */
    override fun invoke(scope: LazyGridScope) {
        // In this method the parameter hides the property, so this.scope below is the constructor
        // CoroutineScope, not the grid scope.
        val scope = scope
        // One grid item per value of the range
        scope.items(
            range.count(),
            itemContent = composableLambdaInstance(1040623618, true, YearPickerItem(range, gridState, this.scope, startText, endText, firstIndex, columnCount, itemFactory, selectableDates, colors)) as @Composable LazyGridItemScope.(Int) -> Unit
        )
    }
}
