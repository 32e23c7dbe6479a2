/*
 * Renders the body of an expanded docked search bar: a column whose height is bounded relative to
 * the screen, topped by a divider in the search bar's divider colour and followed by the caller's
 * content.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.DockedExpandedTableMinHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SearchBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

internal class DockedSearchBarContent(
    private val searchBarColors: SearchBarColors,
    private val content: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The configuration gives the screen height as a whole number of dp, so it is wrapped in
        // Dp to allow scaling; a 900dp screen gives a 600dp maximum below.
        val screenHeight = Dp(LocalConfiguration.current.screenHeightDp.toFloat())
        // The expanded table takes at most two thirds of the screen height
        val dockedExpandedTableMaxHeight = remember(screenHeight) { screenHeight * 0.6666667f }
        val dockedExpandedTableMinHeight =
            remember(dockedExpandedTableMaxHeight) {
                // The library minimum is capped at the maximum so heightIn never gets min above
                // max; on a 300dp screen the maximum is 200dp, and any larger minimum is lowered
                // to 200dp.
                DockedExpandedTableMinHeight.coerceAtMost(dockedExpandedTableMaxHeight)
            }
        Column(
            modifier = Modifier.heightIn(
                min = dockedExpandedTableMinHeight,
                max = dockedExpandedTableMaxHeight
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Emitted before content(), so the divider always sits at the top of the column.
            HorizontalDivider(color = searchBarColors.dividerColor)
            content()
        }
    }
}
