/*
 * Stores every SwipeRefreshIndicator argument in fields so the indicator can be drawn later from a
 * single composable call.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * The fields are passed to SwipeRefreshIndicator in declaration order. Because several share the
 * Boolean and Dp types, reordering them would still compile but would change the indicator.
 */
class SwipeRefreshIndicatorLambda(private val state: SwipeRefreshState, private val refreshTriggerDistance: Dp, private val modifier: Modifier, private val scale: Boolean, private val largeIndicator: Boolean, private val enabled: Boolean, private val backgroundColor: Color, private val contentColor: Color, private val shape: Shape, private val elevation: Dp, private val showArc: Boolean, private val arcRadius: Dp) {
    @Composable
    fun Content() = SwipeRefreshIndicator(state, refreshTriggerDistance, modifier, scale, largeIndicator, enabled, backgroundColor, contentColor, shape, elevation, showArc, arcRadius)
}
