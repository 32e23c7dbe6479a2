/*
 * Shows the body of a dashboards list, picking a view from the loading state in dashboardsState.
 * An empty result shows a no-data message, and an error shows either an authorization message or a
 * general error. On success it shows a scrollable list of titles that match the search text. Below
 * that, a download progress indicator appears while valuesLoading is in progress. searchQuery is a
 * MutableState read during composition, so each change to it recomposes this function and filters
 * the list again.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.dashboards.common.ErrorView
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsState
import com.pelrafen.an4.ui.dashboards.dashboards_list.DownloadingProgress
import com.pelrafen.an4.ui.utils.BaseChip
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.FontSize
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Radius
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.ToolbarTextColor
import com.pelrafen.an4.ui.utils.verticalScrollbar

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DashboardsPullRefreshContent(
    dashboardsState: DashboardsState,
    selectedTags: SnapshotStateList<String>,
    searchQuery: MutableState<String>
) {
    // The Column stacks the content box above the optional progress indicator, so the indicator
    // sits at the bottom and never covers the list.
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The tag row moved to DashboardsContent (DashboardsListContent.kt), with DashboardTagChip.
        // weight(1f) gives this box the height left over after the tag row and the progress
        // indicator.
        Box(modifier = Modifier
            .fillMaxSize()
            .weight(1f), contentAlignment = Alignment.TopStart) {

            // Any Loading state other than Empty, Error and Success falls to the else branch and
            // leaves the box blank.
            when (dashboardsState.loading) {
                is Loading.Empty -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    ErrorView(stringResource(R.string.no_data), Size.L)
                }
                is Loading.Error -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // unauthorized picks which error text is shown; the auth message is passed an
                    // empty trailing lambda and no size, while the other two messages use Size.L.
                    if (dashboardsState.unauthorized) {
                        ErrorView(stringResource(R.string.auth_error)) {}
                    } else {
                        ErrorView(stringResource(R.string.error), Size.L)
                    }
                }

                is Loading.Success -> {
                    // The tag filter (filteredItems) moved to DashboardsContent (DashboardsListContent.kt).
                        // The search runs on the tag-filtered items, so both filters must pass. An
                        // empty query keeps all of them; otherwise the title must contain the
                        // query, ignoring case.
                        val searchedItems = filteredItems.filter {
                            // For example, an empty query keeps every item, while the query
                            // "sales" keeps a title like "Q3 Sales Report" and drops "Traffic".
                            if (searchQuery.value.isEmpty()) {
                                true
                            } else {
                                it.title.contains(
                                    other = searchQuery.value,
                                    ignoreCase = true
                                )
                            }
                        }

                        // This gap comes on top of the list's own top padding, so the first row
                        // starts two spacing units below the box's top edge.
                        Spacer(modifier = Modifier.size(Margin.spacing))
                        // The remembered state keeps the scroll position across recompositions,
                        // for example while the query changes. The same object goes to
                        // verticalScrollbar and to the LazyColumn, so the scrollbar follows the
                        // list.
                        val lazyListState = rememberLazyListState()
                        LazyColumn (
                            modifier = Modifier
                                .padding(
                                    start = Margin.spacing,
                                    top = Margin.spacing,
                                    end = Margin.spacing
                                )
                                .verticalScrollbar(lazyListState)
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(Margin.spacing),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            state = lazyListState
                        ) {
                            // Rows are keyed by position, so when the query changes, the items
                            // shown at a given index are replaced rather than moved. In each chip,
                            // the padding before the border adds outer space, and the padding
                            // after it adds inner space around the text.
                            items(searchedItems) { item ->
                                Text(
                                    item.title,
                                    modifier = Modifier
                                        .padding(horizontal = Margin.spacing, vertical = Margin.xs)
                                        .clip(RoundedCornerShape(Radius.m))
                                        .border(
                                            1.dp,
                                            ToolbarTextColor,
                                            RoundedCornerShape(Radius.m)
                                        )
                                        .padding(
                                            horizontal = Margin.spacing,
                                            vertical = Margin.m
                                        ),
                                    fontSize = FontSize.body,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }
                    }
                else -> Unit
            }
        }
        if (dashboardsState.valuesLoading is Loading.Progress) {
            // valuesLoading is read a second time here, and the cast relies on it still being
            // Progress after the check above.
            DownloadingProgress((dashboardsState.valuesLoading as Loading.Progress).progress)
        }
    }
}
