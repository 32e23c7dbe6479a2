package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The date picker's shared composable lambdas: item is the empty cell that fills the calendar grid
 * before the first day of a month.
 */
object DatePickerLambdas {
    val item: @Composable LazyGridItemScope.() -> Unit = {
        Box(Modifier.size(40.dp))
    }
}
