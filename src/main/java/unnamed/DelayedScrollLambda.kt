/*
 * Waits 500 milliseconds for each row from the grid's first visible item to the target, then marks
 * the content visible.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedScrollLambda(
  val targetIndex: Int,
  val gridState: LazyGridState,
  val isVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

  override suspend operator fun invoke(p1: CoroutineScope) {
    var currentVisibleIndex = gridState.firstVisibleItemIndex
    // For example, first visible index 2 and target 5 give 4 rows and a 2000 ms delay. A target
    // above the first visible item gives zero or a negative value, and delay then returns at once.
    var rowsToScroll = targetIndex - currentVisibleIndex + 1
    var buffer = 500
    var d = rowsToScroll * buffer
    delay(d.toDuration(DurationUnit.MILLISECONDS))
    isVisible.value = true
  }
}
