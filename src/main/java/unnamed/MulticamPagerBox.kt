/*
 * Lays out camera items as pages of 16:9 cells in a horizontal pager, and sizes each page from the
 * box constraints and the column count. A page indicator below the pager shows only when there are
 * several pages. PagedCameraGridLambda draws each page and receives the full list and the page
 * size.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.pelrafen.an4.ui.multicam.CameraItem
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.ui.utils.PagerIndicator2
import com.pelrafen.an4.ui.utils.theme.Size
import kotlinx.coroutines.CoroutineScope
import kotlin.math.ceil
import kotlin.math.roundToInt

@Composable
public fun BoxWithConstraintsScope.MulticamPagerBox(
  model: MulticamModel,
  multicamState: MulticamState,
): Unit {
  val cameraItems: SnapshotStateList<CameraItem> = model.cameraItems
  // 16:9 cell height for the current column count
  val itemHeight: Dp = this.maxWidth / multicamState.columns / 16.0f * 9.0f
  // The number of rows that fit is rounded to the nearest whole number. With maxWidth 400dp and 2
  // columns a cell is 112.5dp tall, so maxHeight 600dp gives 5.33, which rounds to 5 rows, or 10
  // items per page.
  val itemsPerPage: Int = (this.maxHeight / itemHeight).roundToInt() * multicamState.columns
  // Rounds up so a partial last page still gets a page: 23 items at 10 per page give 3 pages, and
  // an empty list gives 0.
  val pageCount: Int = ceil(cameraItems.size.toFloat() / itemsPerPage).toInt()
  val pagerState: PagerState = rememberPagerState(
    pageCount = {
      return@rememberPagerState pageCount
    }
  )
  Column(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    HorizontalPager(
      state = pagerState,
      modifier = Modifier.weight(1.0f),
      pageContent = { item: Int ->
        PagedCameraGridLambda(
          cameras = cameraItems,
          pageSize = itemsPerPage,
          multicamState = multicamState,
          model = model,
        ).invoke(this, item)
      }
    )
    // The indicator appears only when there is more than one page.
    AnimatedVisibility(
      visible = pageCount > 1,
      modifier = Modifier.height(Size.S).align(Alignment.CenterHorizontally),
      content = {
        PagerIndicator2(pagerState = pagerState, indicatorCount = pageCount)
      }
    )
  }
}
