/*
 * Renders one pager page of the camera grid. The camera list is cut into consecutive pageSize
 * slices, and the slice for the given page is shown in a GridView with multicamState.columns
 * columns.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.multicam.CameraItem
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.ui.utils.GridView
import com.pelrafen.an4.ui.utils.theme.Margin

class PagedCameraGridLambda(
    private val cameras: SnapshotStateList<CameraItem>,
    private val pageSize: Int,
    private val multicamState: MulticamState,
    private val model: MulticamModel
) {
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // The end index is clamped to the list size. For example, page 2 with pageSize 4 and 10
        // cameras covers indices 8 until 10. A page whose start lies past the end makes subList
        // throw.
        val subList = cameras.subList(
            fromIndex = page * pageSize,
            toIndex = ((page + 1) * pageSize).coerceAtMost(cameras.size)
        )
        // itemCount is pageSize rather than the slice size, so a short last page still lays out
        // pageSize cells. Each cell gets its index and the shorter slice.
        GridView(
            modifier = Modifier
                .fillMaxSize()
                .padding(Margin.s),
            columns = multicamState.columns,
            itemCount = pageSize,
            verticalArrangement = Arrangement.spacedBy(Margin.s),
            horizontalArrangement = Arrangement.spacedBy(Margin.s),
        ) { index -> MulticamPagerItem(subList, multicamState, model, index) }
    }
}
