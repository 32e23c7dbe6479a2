/*
 * Lays out an alerts screen as a column: a centred swipe toggle on top whose content shows the
 * search tabs, then a spacer, then the alert list filling the remaining height. The toggle's
 * expanded flag is local remembered state, while the caller owns tabRef, the alert data, loading
 * state and refresh callback. Changing the flag makes AnimatedContent run a transition over the
 * list area.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.SwipeToggleView
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

import kotlin.collections.listOf

@Composable
fun BoxScope.AlertsListContent(
    tabRef: MutableState<AlertItem<*>?>,
    searchText: String,
    alerts: List<AlertItem<*>>,
    appearance: Appearance,
    pageSize: Int,
    loading: Loading,
    refreshEnabled: Boolean,
    itemContent: @Composable (AlertItem<*>) -> Unit,
    onRefresh: () -> Unit
) {
    // Starts as true and is remembered, so it survives recomposition but resets whenever this
    // composable leaves composition.
    val expanded = remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .padding(horizontal = Margin.m, vertical = 0.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two options are the two flag values; a swipe reports the chosen one through
        // onChange, which writes it back into expanded.
        SwipeToggleView(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(MaterialTheme.colorScheme.background)
                .widthIn(max = Size.h3)
                .height(Size.ms),
            checked = expanded.value,
            options = listOf(true, false),
            onChange = { expanded.value = it },
            content = { AlertsTabsContent(text = searchText, tabRef = tabRef) }
        )
        Spacer(modifier = Modifier.size(Margin.s))
        // A zero base height plus weight 1 gives the box exactly the column height left after the
        // toggle and spacer, so the list gets a bounded height.
        Box(
            modifier = Modifier
                .height(0.dp)
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Each change of expanded starts a content transition that spans the whole box.
            AnimatedContent(targetState = expanded.value, modifier = Modifier.fillMaxSize()) {
                // All list parameters pass through unchanged; searchText goes only to the tabs,
                // not to this list.
                AlertsTabContent(
                    alerts = alerts,
                    appearance = appearance,
                    pageSize = pageSize,
                    loading = loading,
                    refreshEnabled = refreshEnabled,
                    itemContent = itemContent,
                    onRefresh = onRefresh
                )
            }
        }
    }
}
