/*
 * Builds the alerts screen for the server id stored in preferences. A view model keyed by that id
 * is created, initialised and refreshed once, and its LiveData state feeds the bottom sheet
 * content and the floating button. A lifecycle observer resubscribes the model's event stream on
 * every start and is removed through AlertsLifecycleDisposable when the screen leaves composition.
 * openItem is shared with the sheet content; while it holds an alert, the detail dialog shows it
 * with a filtered, sorted list of alerts. StickyHeaderViewCollapsible is a header row with an
 * expand toggle.
 */
package com.pelrafen.an4.ui.alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.axxonnext.alerts.State as AlertStateEnum
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.event.EventDetailDialog
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import unnamed.AlertsSheetContent
import com.pelrafen.an4.ui.utils.Toolbar
import androidx.compose.ui.res.stringResource
import unnamed.BottomSheetContent2
import androidx.compose.material3.Icon
import androidx.compose.material.icons.rounded.ExpandLess
import androidx.compose.material.icons.rounded.ExpandMore
import com.pelrafen.an4.ui.utils.theme.iconz

/**
 * All actual alerts screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertsView() {
    val prefs = remember { App.component.prefs() }
    val serverId = prefs.serverId.toString()
    // Keying by server id means a different server gets its own model instance; the factory runs
    // only when no model is stored yet for that key.
    val model = viewModel<AlertsModel>(
        key = serverId, factory = object : ViewModelProvider.Factory {
            // init must come before refresh so the refresh loads the server just set.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                val model = App.component.alertsModel()
                // The new screen's model loads the current server's alerts.
                model.init(prefs.serverId)
                model.refresh()
                return model as T
            }
        })
    // Until the LiveData first emits, an empty EventsState is used.
    val state = model.state.observeAsState(initial = EventsState()).value
    val openItem = remember {
        mutableStateOf<AlarmEvent?>(null)
    }
    // Wrapped with rememberUpdatedState because the Unit-keyed effect never restarts, so dispose
    // must read the owner current at disposal time.
    val currentLifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Lifecycle replays catch-up events to a new observer, so ON_START arrives at once if the
    // owner is already started, and again after each stop and start.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                model.subscribeEventsStream()
            }
        }
        currentLifecycleOwner.value.lifecycle.addObserver(observer)
        AlertsLifecycleDisposable(observer, currentLifecycleOwner)
    }
    // Only alerts in the same group (active or finished) as the opened one can be browsed in the dialog
    EventDetailDialog(openItem.value,
        model.alerts.filter {
            // With no open alert the subject is null, the else branch rejects everything and the
            // list is empty. sortedBy is stable, so the last sort is the primary key: state
            // ordinal descending, then timeOfReview, then priority ordinal, then dateUtc, each
            // descending.
            when (openItem.value?.alertState?.state) {
                AlertStateEnum.reaction, AlertStateEnum.processing ->
                    it.alertState.state == AlertStateEnum.reaction || it.alertState.state == AlertStateEnum.processing

                AlertStateEnum.closed, AlertStateEnum.none ->
                    it.alertState.state == AlertStateEnum.closed || it.alertState.state == AlertStateEnum.none

                else -> false
            }
        }.sortedBy { -it.dateUtc }
            .sortedBy { -it.alertState.priority.ordinal }
            .sortedBy { -it.timeOfReview }
            .sortedBy { -it.alertState.state.ordinal }) {
        // Dismissing the dialog clears the open alert, which hides it.
        openItem.value = null
    }
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded makes the sheet open straight to full height.
    val bottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // BottomSheetContent2 returns a composable lambda that is invoked at once in the floating
    // button slot.
    Scaffold(topBar = { Toolbar(title = stringResource(R.string.alerts)) }, floatingActionButton = {
        BottomSheetContent2(
            bottomSheetState, state, coroutineScope, 0
        )()
    }) { padding ->
        // A click on an alert in the list opens it in the detail dialog above.
        AlertsSheetContent(
            bottomSheetState, prefs, state, model, openItem, coroutineScope
        )(padding)
    }

}

/**
 * Header row whose title takes the free width, with a toggle on the right whose icon shows the
 * checked state.
 */
@Composable
fun StickyHeaderViewCollapsible(
    modifier: Modifier = Modifier,
    name: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The caller's modifier is chained after the full-width background and padding, so its own
    // settings apply on top of them.
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.medium)
            .padding(horizontal = Margin.m)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Margin.s)
    ) {
        Text(
            name,
            Modifier.weight(1f),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        IconToggleButton(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.size(Size.s)
        ) {
            // Checked shows ExpandLess and unchecked shows ExpandMore.
            Icon(if (checked) iconz.ExpandLess else iconz.ExpandMore, contentDescription = null)
        }
    }
}
