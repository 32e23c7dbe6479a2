package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver

/**
 * pageCount reads a state value, so replacing the function in pageCountState makes readers of
 * pageCount update.
 */
class PageCountPagerState(
  initialPage: Int,
  initialPageOffset: Float,
  pageCount: () -> Int,
)
  : PagerState(initialPage, initialPageOffset) {
  /**
   * Holds the function that yields the total number of pages.
   */
  val pageCountState: MutableState<() -> Int> = mutableStateOf(pageCount)
  
  
  /**
   * The number of pages, read from the current function in [pageCountState].
   */
  override val pageCount: Int
    get() = pageCountState.value.invoke()
  
  companion object {
    val Saver = listSaver(
        save = PagerStateSaveKeys.SAVE,
        restore = PagerStateRestoreKeys.RESTORE
    )
  }
}
