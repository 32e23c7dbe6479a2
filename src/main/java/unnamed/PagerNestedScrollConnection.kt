// Uses internal members of Compose Foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sign

/**
 * An implementation of [NestedScrollConnection] that helps support nested scrolling in a [VerticalPager] or [HorizontalPager].
 */
internal class PagerNestedScrollConnection(
    private val pagerState: PagerState,
    private val orientation: Orientation,
) : NestedScrollConnection {
    /**
     * Takes user scroll only while the pager sits between pages. The delta is clamped to the
     * distance back to the current page or on to the neighbouring one.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only interested in handling user input.
        if (source == NestedScrollSource.UserInput &&
            // Only interested in the situation when the pager is between its pages.
            abs(pagerState.currentPageOffsetFraction) > 1e-6
        ) {
            // Current offset of the pager from its page.
            var lowerBound: Float = pagerState.currentPageOffsetFraction * pagerState.pageSize
            val pageSize: Int = pagerState.layoutInfo.pageSize
            // Offset at which the neighbouring page starts.
            var upperBound: Float =
                (pagerState.layoutInfo.pageSpacing + pageSize) * -sign(pagerState.currentPageOffsetFraction) + lowerBound
            // A positive fraction leaves upperBound below lowerBound. Swapping keeps min ≤ max,
            // which coerceIn requires. For example, fraction 0.25, page 1000 and spacing 0 give
            // bounds 250 and -750, which become [-750, 250].
            if (pagerState.currentPageOffsetFraction > 0.0f) {
                val swap = upperBound
                upperBound = lowerBound
                lowerBound = swap
            }
            val delta: Float = when (orientation) {
                Orientation.Horizontal -> available.x
                Orientation.Vertical -> available.y
            }
            // Here PagerState has had a chance to scroll.
            val change: Float = -pagerState.dispatchRawDelta(-delta.coerceIn(lowerBound, upperBound))
            // The cross axis is reported as consumed in full.
            return when (orientation) {
                // We pass the consumed delta back, so the parent gets an accurate view of the cumulative scroll performed.
                Orientation.Horizontal -> Offset(x = change, y = available.y)
                Orientation.Vertical -> Offset(x = available.x, y = change)
            }
        } else return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source == NestedScrollSource.SideEffect) {
            val delta: Float = when (orientation) {
                Orientation.Horizontal -> available.x
                Orientation.Vertical -> available.y
            }
            // Handle the case when you got little delta from onPreScroll.
            if (delta != 0.0f) throw CancellationException()
        }
        return Offset.Zero
    }

    /**
     * All leftover main-axis velocity is claimed here, and none on the cross axis.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return when (orientation) {
            Orientation.Horizontal -> available.copy(y = 0.0f)
            Orientation.Vertical -> available.copy(x = 0.0f)
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return super.onPreFling(available)
    }
}
