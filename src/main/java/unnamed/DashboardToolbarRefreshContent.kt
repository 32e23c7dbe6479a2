/*
 * Draws the refresh button of the dashboard toolbar, with an optional estimate badge laid over it.
 * Pressing the button only dispatches a Refresh action to the model. The badge appears when the
 * state carries a non-empty estimate value, and it receives either a resolved string resource or
 * an empty string.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardState
import com.pelrafen.an4.ui.utils.theme.Margin

internal class DashboardToolbarRefreshContent(
    private val dashboardState: DashboardState,
    private val dashboardModel: DashboardModel,
    private val refreshState: MutableState<Color>,
) {

    @Composable
    fun RowScope.RefreshContent() {
        // TopStart keeps the button in the corner, while the badge aligns to the box's bottom
        // start and overlaps it.
        Box(contentAlignment = Alignment.TopStart) {
            IconButton(
                onClick = { dashboardModel.action(DashboardAction.Refresh) },
                content = {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = null,
                        tint = LocalContentColor.current,
                    )
                }
            )
            if (dashboardState.refreshEstimateValue.isNotEmpty()) {
                // Resource ids of zero or less are not looked up, because stringResource needs a
                // valid id; in that case the badge gets an empty string.
                val refreshEstimateResources =
                    if (dashboardState.refreshEstimateResId > 0) {
                        stringResource(dashboardState.refreshEstimateResId)
                    } else {
                        ""
                    }
                // The badge uses the primary color, the medium shape and a small elevation, so it
                // stands out from the button.
                Surface(
                    modifier = Modifier.align(Alignment.BottomStart),
                    shadowElevation = Margin.t,
                    shape = MaterialTheme.shapes.medium,
                    color = MaterialTheme.colorScheme.primary
                ) {
                    RefreshEstimateContent(
                        dashboardState = dashboardState,
                        resources = refreshEstimateResources
                    )
                }
            }
        }
    }
}
