/*
 * Holds the state, colors and threshold for a Material 3 pull-to-refresh indicator and draws it
 * through the given defaults object when invoked in composition. The stored enabled flag is the
 * value the indicator receives as its refreshing state. The indicator API is experimental, hence
 * the opt-in.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

private class PullToRefreshIndicatorLambda(
    private val defaults: PullToRefreshDefaults,
    private val state: PullToRefreshState,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val containerColor: Color,
    private val contentColor: Color,
    private val threshold: Dp,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        defaults.Indicator(
            state = state,
            isRefreshing = enabled,
            modifier = modifier,
            containerColor = containerColor,
            color = contentColor,
            threshold = threshold,
        )
    }
}
