@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

class SwipeRefreshNestedScroll(
    val state: SwipeRefreshState,
    val coroutineScope: CoroutineScope,
    val onRefresh: () -> Unit
) : NestedScrollConnection {

    /**
     * Every scroll callback passes through with Offset.Zero until this is set true.
     */
    var enabled: Boolean = false

    var triggerOffset: Float = 0.0.toFloat()

    /**
     * Moves the indicator by half of the vertical drag in [available], never above its
     * resting position.
     *
     * @return the part of [available] that was consumed
     */
    fun onDrag(available: Offset): Offset {
        // A downward drag starts a swipe. The swipe ends only once the indicator is back at rest.
        if (available.y > 0) {
            state.isSwipeInProgress = true
        } else if (state.indicatorOffset.roundToInt() == 0) {
            state.isSwipeInProgress = false
        }

        // Half the drag is applied. For example, offset 10 with a drag of 30 gives 25. A drag of
        // -40 gives 0, not -10.
        val constrained: Float = (state.indicatorOffset + available.y * 0.5f)
            .coerceAtLeast(0.0f)

        val newOffset: Float = constrained - state.indicatorOffset

        // If we're not going to meaningfully move, do not process.
        if (abs(newOffset) < 0.5f) {
            return Offset.Zero
        }

        // Move the indicator to our new position
        coroutineScope.launch {
            state.dispatchScrollDelta(newOffset)
        }
        // Dividing by 0.5 reports the raw drag that produced the move. In the -40 example only -20
        // is consumed and the rest passes on.
        return Offset(0F, newOffset / 0.5f)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return super.onPostFling(consumed, available)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!enabled) return Offset.Zero

        if (state.isRefreshing) {
            return Offset.Zero
        }

        // Only downward drag that the child left unconsumed pulls the indicator down.
        val delta = when {
            source == NestedScrollSource.Drag && available.y > 0 -> available
            else -> return Offset.Zero
        }

        return onDrag(delta)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // The refresh fires on release once the indicator has reached triggerOffset.
        if (!state.isRefreshing && state.indicatorOffset >= triggerOffset) {
            // If we're not already refreshing and the indicator has been swiped far enough,
            // start the refresh, but do not consume the velocity
            onRefresh()
        }
        state.isSwipeInProgress = false
        return Velocity.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (!enabled) return Offset.Zero

        if (state.isRefreshing) {
            return Offset.Zero
        }

        val delta = when {
            // Upward drag is taken before the child scrolls, so the indicator retracts before the
            // content moves.
            source == NestedScrollSource.Drag && available.y < 0 -> available
            else -> return Offset.Zero
        }

        return onDrag(delta)
    }
}
