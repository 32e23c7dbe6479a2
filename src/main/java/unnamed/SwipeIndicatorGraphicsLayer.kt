/*
 * Moves and scales a pull-to-refresh indicator within a graphics layer, based on the current drag
 * offset. Each call reads the offset and refresh state anew, and scaling stays at 1 while
 * refreshing or when shouldScale is false.
 */
package unnamed

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

import com.google.accompanist.swiperefresh.SwipeRefreshState

internal class SwipeIndicatorGraphicsLayer(
    private val triggerOffset: Int,
    private val shouldScale: Boolean,
    private val refreshState: SwipeRefreshState,
    private val maxDistance: Float,
    private val offsetState: MutableState<Float>,
) {

    operator fun invoke(scope: GraphicsLayerScope) = with(scope) {
        // An offset of 30 with a trigger of 80 gives a translation of -50.
        translationY = offsetState.value - triggerOffset
        val scale = if (shouldScale && !refreshState.isRefreshing) {
            // The floor of 1 keeps a zero maxDistance from being used as a divisor. For example,
            // an offset of 50 over a maximum of 100 gives a tension of 0.5, which is eased and
            // then clamped to 0..1.
            val linearTension = offsetState.value / maxDistance.coerceAtLeast(1f)
            LinearOutSlowInEasing.transform(linearTension).coerceIn(0f, 1f)
        } else {
            1f
        }
        scaleX = scale
        scaleY = scale
    }
}
