/*
 * Shows the account's dashboards in a pull-to-refresh column: an optional tag row on top, then a
 * lazy list narrowed to the tags held in selectedTags. The refresh indicator and the empty view
 * both depend on state.loading being Loading.Progress, and a pull calls viewModel.refresh(). The
 * tag row switches between one scrolling row and a wrapping flow by a local expanded flag that the
 * arrow button flips. While state.valuesLoading is in progress, a progress item leads the list.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsState
import com.pelrafen.an4.ui.dashboards.dashboards_list.DownloadingProgress
import com.pelrafen.an4.ui.dashboards.dashboards_list.ListItemDashboard
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.SimpleEmptyView
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

// Written from its caller (DashboardsView): the list of the account's dashboards, pulled down to
// reload, with the progress of the field values being fetched above it while that runs. The tag
// row above it and the list's tag filter are the first commit's (DashboardsPullRefreshContent).
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun DashboardsContent(
    state: DashboardsState,
    viewModel: DashboardsModel,
    listDownloading: SnapshotStateList<String>,
    cloudUrl: MutableState<String>,
) {
    // The view's list of the chosen tags.
    val selectedTags = listDownloading
    // The indicator spins for as long as state.loading is Loading.Progress, whether the pull or
    // another call started that load.
    PullToRefreshBox(
        isRefreshing = state.loading is Loading.Progress,
        onRefresh = { viewModel.refresh() },
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // With no tags the whole row, arrow included, is left out, so the list starts at the
            // top.
            if (state.tags.isNotEmpty()) {
                Row(
                    modifier = Modifier.padding(horizontal = Margin.L),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The flag is remembered inside the row, so it starts collapsed again whenever
                    // the row leaves the composition, for example after the tags become empty and
                    // then return.
                    val isTagsExpanded = remember { mutableStateOf(false) }
                    // With no enter or exit transition the two layouts swap at once; weight(1f)
                    // gives the tags the width left over after the arrow button.
                    AnimatedContent(
                        targetState = isTagsExpanded.value,
                        transitionSpec = {
                            EnterTransition.None.togetherWith(ExitTransition.None)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) { targetExpanded ->
                        if (!targetExpanded) {
                            LazyRow(
                                horizontalArrangement = Arrangement.spacedBy(Margin.m),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                items(state.tags) { tag ->
                                    Box(modifier = Modifier.padding(Margin.t)) {
                                        // Each chip is built with the same selectedTags list that
                                        // the filter below reads, so both views of the tags work
                                        // on one shared selection.
                                        DashboardTagChip(selectedTags)(tag)
                                    }
                                }
                            }
                        } else {
                            // Показываем все теги в несколько рядов
                            FlowRow(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(Margin.m),
                                verticalArrangement = Arrangement.spacedBy(Margin.m)
                            ) {
                                state.tags.forEach { tag ->
                                    Box(modifier = Modifier.padding(Margin.t)) {
                                        // Same chip as in the collapsed row, so the selection
                                        // carries over when the row expands or collapses.
                                        DashboardTagChip(selectedTags)(tag)
                                    }
                                }
                            }
                        }
                    }
                    // Flips the flag; the icon and its description below follow the same flag.
                    IconButton(
                        onClick = { isTagsExpanded.value = !isTagsExpanded.value },
                        modifier = Modifier.size(Size.T)
                    ) {
                        Icon(
                            modifier = Modifier.size(Size.T),
                            imageVector = if (isTagsExpanded.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                            contentDescription = if (isTagsExpanded.value) "Свернуть теги" else "Развернуть теги",
                        )
                    }
                }
            }
            // weight(1f) lets the list take the height left below the tag row.
            Box(modifier = Modifier.weight(1f)) {
                // This checks the unfiltered state.items, so the empty view appears only when the
                // account has no dashboards and nothing is loading; during a first load the
                // refresh indicator shows instead.
                if (state.items.isEmpty() && state.loading !is Loading.Progress) {
                    SimpleEmptyView()
                }
                // Фильтруем данные в зависимости от выбранных тегов
                val filteredItems = state.items.filter {
                    // An empty selection keeps every dashboard; otherwise a dashboard stays when
                    // any piece of its tags split at commas is selected, e.g. tags "a,b" stay with
                    // selection [b] and drop with [c].
                    if (selectedTags.isEmpty()) true
                    else selectedTags.intersect(it.tags.split(",").toSet()).isNotEmpty()
                }
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(horizontal = Margin.spacing),
                    verticalArrangement = Arrangement.spacedBy(Margin.spacing),
                ) {
                    val valuesLoading = state.valuesLoading
                    // The progress item shows only while the field values are loading, and it sits
                    // above the dashboards.
                    if (valuesLoading is Loading.Progress) {
                        // coerceAtLeast(0f) turns a negative progress such as -1 into 0 before it
                        // is drawn.
                        item { DownloadingProgress(valuesLoading.progress.coerceAtLeast(0f)) }
                    }
                    // The list shows the filtered dashboards in the same order as state.items.
                    items(filteredItems) { dashboard -> ListItemDashboard(dashboard) }
                }
            }
        }
    }
}
