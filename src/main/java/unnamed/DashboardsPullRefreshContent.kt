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

/**
 * Shows the tag filter and the dashboard list for one state. selectedTags is both read and changed
 * here, so the caller sees tag toggles. searchQuery is only read.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DashboardsPullRefreshContent(
    dashboardsState: DashboardsState,
    selectedTags: SnapshotStateList<String>,
    searchQuery: MutableState<String>
) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        if (dashboardsState.tags.isNotEmpty()) {
            Row(
                modifier = Modifier.padding(horizontal = Margin.L),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // This is remembered inside the tags-not-empty branch. If the tags list becomes
                // empty, the expanded flag is forgotten and it starts collapsed when tags return.
                val isTagsExpanded = remember { mutableStateOf(false) }
                // Both transitions are None, so switching between the single row and the wrapped
                // rows happens instantly. weight(1f) leaves room at the end for the toggle button.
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
                            // Each chip's selection is whether its tag is in selectedTags.
                            // Changing that list recomposes both the chips and the filtered list
                            // below.
                            items(dashboardsState.tags) { tag ->
                                val selected = selectedTags.contains(tag)
                                Box(modifier = Modifier.padding(Margin.xs)) {
                                    BaseChip(
                                        text = tag,
                                        selected = selected,
                                        onClick = {
                                            if (selected) {
                                                selectedTags.remove(tag)
                                            } else {
                                                selectedTags.add(tag)
                                            }
                                        }
                                    )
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
                            // FlowRow composes every tag at once, unlike the LazyRow above. All
                            // chips then wrap onto as many rows as they need.
                            dashboardsState.tags.forEach { tag ->
                                val selected = selectedTags.contains(tag)
                                Box(modifier = Modifier.padding(Margin.xs)) {
                                    BaseChip(
                                        text = tag,
                                        selected = selected,
                                        onClick = {
                                            if (selected) {
                                                selectedTags.remove(tag)
                                            } else {
                                                selectedTags.add(tag)
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                // This flips which layout the AnimatedContent shows. The arrow icon and its
                // description follow the same flag.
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
        // weight(1f) gives this box the height left over after the tag row and the progress
        // indicator.
        Box(modifier = Modifier
            .fillMaxSize()
            .weight(1f), contentAlignment = Alignment.TopStart) {

            // Loading states other than Empty, Error and Success draw nothing in this box.
            when (dashboardsState.loading) {
                is Loading.Empty -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    ErrorView(stringResource(R.string.no_data), Size.L)
                }
                is Loading.Error -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // An authorization failure gets its own message; any other error gets the
                    // generic one.
                    if (dashboardsState.unauthorized) {
                        ErrorView(stringResource(R.string.auth_error)) {}
                    } else {
                        ErrorView(stringResource(R.string.error), Size.L)
                    }
                }

                is Loading.Success -> {
                    // Фильтруем данные в зависимости от выбранных тегов
                        val filteredItems = dashboardsState.items.filter {
                            // With no selected tags every item passes. Otherwise an item passes
                            // when any selected tag equals one of its comma-split tags. Parts are
                            // not trimmed: tags "news,ops" match a selected "ops", but "news, ops"
                            // yields " ops" and does not.
                            if (selectedTags.isEmpty()) true
                            else selectedTags.intersect(it.tags.split(",").toSet()).isNotEmpty()
                        }
                        // The search runs on the tag-filtered items, so both filters must pass. An
                        // empty query keeps all of them; otherwise the title must contain the
                        // query, ignoring case.
                        val searchedItems = filteredItems.filter {
                            if (searchQuery.value.isEmpty()) {
                                true
                            } else {
                                it.title.contains(
                                    other = searchQuery.value,
                                    ignoreCase = true
                                )
                            }
                        }

                        Spacer(modifier = Modifier.size(Margin.spacing))
                        // This state is remembered inside the Success branch, so the scroll
                        // position resets whenever loading leaves Success.
                        val lazyListState = rememberLazyListState()
                        // The same list state feeds the scrollbar and the list, so the scrollbar
                        // follows the scroll position.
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
                            // Modifier order matters here. The first padding is outer space around
                            // the border, clip and border use the same rounded shape, and the last
                            // padding is the space between the border and the title.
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
        // valuesLoading is tracked apart from loading, so the progress indicator can show under
        // any list state.
        if (dashboardsState.valuesLoading is Loading.Progress) {
            DownloadingProgress((dashboardsState.valuesLoading as Loading.Progress).progress)
        }
    }
}
