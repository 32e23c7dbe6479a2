/*
 * Builds an audit log screen in Compose: AuditView gets an AuditModel from the app component,
 * keyed by the given id, and watches its two LiveData states. A bottom sheet and a toolbar menu
 * change the filters and the sort order. The model is set up once, and the log reloads when a host
 * is set or when the sheet closes with changed filters. AuditEventView turns one audit event into
 * a time line and a text built from a pattern for its type, filled with the event's data.
 * FilterView draws controls and reports choices through callbacks, while ToolbarActions writes
 * sort choices straight into model._state.
 */
package com.pelrafen.an4.ui.audit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.Computer
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.Sort
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an3.model.axxonnext.AuditEvent
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.OverflowMenuIcon
import com.pelrafen.an4.ui.utils.events.EventsModel
import com.pelrafen.an4.ui.utils.events.FilterDialogList
import com.pelrafen.an4.ui.utils.events.FilterTimeInterval
import com.pelrafen.an4.ui.utils.events.FilterTypeComponent
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.utils.FilterInterval
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.AuditViewContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuditView(
    id: Long,
) {
    // The id key gives each id its own model in the same ViewModelStore. The factory ignores
    // modelClass and returns whatever the component supplies, so the cast to T is unchecked.
    val model: AuditModel = viewModel(
        key = id.toString(),
        factory = object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return App.component.auditModel() as T
            }
        },
    )
    // These default states are shown until each LiveData emits for the first time.
    val state by model.state.observeAsState(EventsState())
    val stateAudit by model.stateAudit.observeAsState(AuditState())

    // The effect is keyed on Unit, so init(id) and onLifecycleStart run once each time the screen
    // enters composition, not on every recomposition. onDispose is empty, so nothing runs when the
    // screen leaves.
    DisposableEffect(Unit) {
        model.init(id)
        model.onLifecycleStart()
        onDispose { }
    }
    // The log loads once a host is chosen (the first of the server's hosts, or one from the filter sheet).
    LaunchedEffect(stateAudit.currentHost) { if (stateAudit.currentHost.isNotEmpty()) model.refresh() }
    // show and hide on the sheet state are suspend functions, so the button and the dismiss
    // handler launch them in this scope.
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the sheet opens straight to its full height, with no
    // half-open step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    Scaffold(
        topBar = {
            ToolbarActions(
                model = model,
                state = state,
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { scope.launch { sheetState.show() } },
            ) {
                Icon(
                    imageVector = Iconz.FilterList,
                    contentDescription = null,
                )
            }
        },
        content = { padding ->
            // The log with pull to refresh, its no-connection view with retry and its empty view.
            AuditViewContent(padding, model, state)
            if (sheetState.isVisible) {
                // The sheet is composed only while sheetState reports it as visible. The button's
                // show() call is what opens it.
                ModalBottomSheet(
                    // Closing the sheet applies changed filters.
                    onDismissRequest = { scope.launch { sheetState.hide() }; if (state.hasChanges) model.refresh() },
                    sheetState = sheetState,
                ) {
                    // Date and host picks are written to model properties. Sort picks replace
                    // model._state with a copy of the current state. Type codes with no matching
                    // AuditEventType make getByValue return null, and the pick is dropped.
                    FilterView(
                        state = state,
                        stateAudit = stateAudit,
                        onDate = { model.filterInterval = it },
                        onHost = { model.host = it },
                        onType = { code ->
                            AuditEventType.getByValue(code)?.let {
                                // A type already in stateAudit.types is removed and any other type
                                // is added, so each tap on a chip switches it on or off.
                                if (it in stateAudit.types) model.delFilterEventType(it) else model.addFilterEventType(it)
                            }
                        },
                        onSort = { model._state.value = state.copy(isSortByArrived = it) },
                    )
                }
            }
        }
    )

}

@Composable
fun AuditEventView(
    event: AuditEvent,
) {

    // The formatted time is cached with event.timestamp as the remember key.
    val time: String = remember(event.timestamp) { event.time.toLocalTimeWithSecString() }
    // Event codes that getByValue doesn't know are shown as UNKNOWN.
    val eventType = AuditEventType.getByValue(event.eventType) ?: AuditEventType.UNKNOWN
    // A patternResId of 0 means the type has no pattern. In that case the text falls back to the
    // type's name string.
    val eventInfo = eventType.patternResId.takeIf { it != 0 }
        ?.let {
            val eventPattern: String = stringResource(id = it)
            // The filled text is cached with event.data as the only key. Each {name} in the
            // pattern is replaced everywhere it appears with that key's data value. For example, a
            // pattern "Login by {user}" with data {"User": "bob"} gives the lower-cased key user
            // and the text "Login by bob". escapeReplacement keeps any $ or \ in a value as plain
            // text.
            val anEventInfo = remember(key1 = event.data) {
                var eventInfo: StringBuilder = StringBuilder(eventPattern)
                // placeholders in the pattern are matched against lower-cased data keys
                val eventAttributes = event.data.entries.map {
                    it.key.lowercase(Locale.ROOT) to it.value
                }.toMap()
                AuditEventType.placeHolders.forEach {
                    // A missing key gives "". A key that is present with a null value is turned
                    // into "" by the ?: below.
                    val placeHolderValue = eventAttributes.getOrDefault(it, "")
                    eventInfo = StringBuilder(
                        eventInfo.replace("\\{$it\\}".toRegex(), Regex.escapeReplacement(placeHolderValue ?: ""))
                    )
                }
                eventInfo.toString()
            }
            anEventInfo
        } ?: stringResource(id = eventType.nameResId)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = time,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium,
        )
        Text(
            text = eventInfo,
            style = MaterialTheme.typography.labelSmall,
        )
    }

}

/**
 * Each section appears only if its callback is given. The host section also needs at least one
 * host, and the type section needs both onType and onSort.
 */
@Composable
private fun FilterView(
    modifier: Modifier = Modifier,
    state: EventsState,
    stateAudit: AuditState,
    onDate: ((FilterInterval) -> Unit)? = null,
    onHost: ((String) -> Unit)? = null,
    onType: ((Int) -> Unit)? = null,
    onSort: ((Boolean) -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Margin.m),
    ) {
        Spacer(modifier = Modifier.size(Margin.s))
        if (onHost != null && stateAudit.hosts.isNotEmpty()) {
            // An empty current host shows the generic label from the string resources instead.
            val currentHost =
                stateAudit.currentHost.ifEmpty { stringResource(id = R.string.event_filter_domain) }
            // The list reports an index, and the callback maps it back to the host name at that
            // position in stateAudit.hosts.
            FilterDialogList(
                image = Iconz.Computer,
                name = R.string.domain,
                currentValue = currentHost,
                values = stateAudit.hosts,
                onSelect = { onHost(stateAudit.hosts[it]) },
            )
        }
        onDate?.let {
            // The previous and next buttons work out the neighbouring interval from the current
            // one and pass it on through the same onDate callback as a direct pick.
            FilterTimeInterval(
                filterInterval = state.currentInterval,
                onSelect = onDate,
                onPrev = { onDate(state.currentInterval.prev()) },
                onNext = { onDate(state.currentInterval.next()) },
            )
        }
        if (onType != null && onSort != null) {
            Text(text = stringResource(id = R.string.event_types))
            FlowRow(
                mainAxisSpacing = Margin.s,
                crossAxisAlignment = FlowCrossAxisAlignment.End,
                crossAxisSpacing = Margin.s,
            ) {
                // types are listed in the alphabetical order of their localized names
                val typeNames = AuditEventType.entries.associateWith { stringResource(id = it.nameResId) }
                // Chips are sorted by their localized names, so the order follows the device
                // language, not the enum order.
                typeNames.keys.sortedBy { typeNames[it] }.forEach { type ->
                    FilterTypeComponent(
                        typeNames[type].orEmpty(),
                        isSelect = type in stateAudit.types,
                        onClick = { onType(type.auditCode) },
                    )
                }
            }
        }
    }
}

/**
 * Two radio-style items in the sort menu show which order is active, using state.isSortByOccurred
 * and state.isSortByArrived. A tap stores a copy of the state with isSortByArrived set to false
 * for time or true for arrival.
 */
@Composable
private fun ToolbarActions(
    model: EventsModel,
    state: EventsState,
) {
    OverflowMenuIcon(
        imageVector = Iconz.Sort,
        labelResId = R.string.sort
    ) {
        DropdownMenuItem(
            text = { Text(text = stringResource(id = R.string.time)) },
            leadingIcon = { RadioButton(selected = state.isSortByOccurred, onClick = null) },
            onClick = { model._state.value = state.copy(isSortByArrived = false) },
        )
        DropdownMenuItem(
            text = { Text(text = stringResource(id = R.string.arrived)) },
            leadingIcon = { RadioButton(selected = state.isSortByArrived, onClick = null) },
            onClick = { model._state.value = state.copy(isSortByArrived = true) },
        )
    }
}
