/*
 * Draws a swipe-to-refresh indicator. One remembered progress painter is reconfigured on every
 * recomposition from the style, the refresh state and the slingshot. A 100 ms crossfade then
 * switches between the refreshing and idle views built by SwipeIndicatorCrossfadeContent, which
 * receives the same painter.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.google.accompanist.swiperefresh.CircularProgressPainter
import com.google.accompanist.swiperefresh.Slingshot
import com.google.accompanist.swiperefresh.SwipeRefreshState

class SwipeRefreshIndicatorContent(
    private val style: SwipeIndicatorStyle,
    private val arrowEnabled: Boolean,
    private val refreshState: SwipeRefreshState,
    private val indicatorColor: Color,
    private val fadeWithOffset: Boolean,
    private val triggerDistance: Float,
    private val slingshot: Slingshot,
    private val indicatorIndex: Int
) {
    @Composable
    operator fun invoke() {
        // remember keeps a single painter instance, while the apply block runs on each
        // recomposition, so its properties follow the latest inputs.
        val painter = remember { CircularProgressPainter() }.apply {
            arcRadius = style.arcRadius
            strokeWidth = style.strokeWidth
            arrowWidth = style.arrowWidth
            arrowHeight = style.arrowHeight
            // The arrow is hidden while refreshing, even when arrowEnabled is true.
            arrowEnabled = this@SwipeRefreshIndicatorContent.arrowEnabled && !refreshState.isRefreshing
            color = indicatorColor
            // Alpha grows with the pull: an offset of 40 against a trigger distance of 80 gives
            // 0.5, and any pull past the trigger clamps to 1.
            alpha = if (fadeWithOffset) {
                (refreshState.indicatorOffset / triggerDistance).coerceIn(0f, 1f)
            } else {
                1f
            }
            // Trim, rotation and arrow scale come from the slingshot, so the arc and arrow track
            // the pull gesture.
            startTrim = slingshot.startTrim
            endTrim = slingshot.endTrim
            rotation = slingshot.rotation
            arrowScale = slingshot.arrowScale
        }

        Crossfade(
            targetState = refreshState.isRefreshing,
            animationSpec = tween(durationMillis = 100)
        ) { contentState ->
            SwipeIndicatorCrossfadeContent(
                style = style,
                indicatorColor = indicatorColor,
                indicatorIndex = indicatorIndex,
                painter = painter
            ).invoke(contentState)
        }
    }
}
