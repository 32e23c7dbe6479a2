package com.pelrafen.an4.ui.search

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.utils.Toolbar
import com.pelrafen.an4.ui.utils.events.EventsAppearanceMenu
import com.pelrafen.an4.ui.utils.events.EventsModel
import com.pelrafen.an4.ui.utils.theme.Iconz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Pieces the search screens share: their top bar, the button that opens the filter sheet, and the
// results shown under that sheet.

/** A search screen's top bar: its title and the menu that picks how the events are shown. */
@Composable
fun SearchTopBarContent(
    @StringRes title: Int,
    state: EventsState,
    model: EventsModel,
    subtitle: String? = null,
) {
    Toolbar(
        title = stringResource(title),
        subtitle = subtitle,
        actions = {
            EventsAppearanceMenu(
                appearance = state.appearance,
                canShowList = true,
                onAppearanceChanged = { model.appearance = it },
            )
        },
    )
}

/** Opens the filter sheet; shown only while the state offers a filter. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchFilterButton(
    sheetState: SheetState,
    state: EventsState,
    scope: CoroutineScope,
) {
    if (state.isFilterAvailable) {
        FloatingActionButton(
            onClick = { scope.launch { sheetState.show() } },
        ) {
            Icon(
                imageVector = Iconz.FilterList,
                contentDescription = null,
            )
        }
    }
}

/**
 * The found events of a search model, and over them, while the sheet is shown, the filter sheet
 * whose body is [filter].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchResultsContent(
    paddingValues: PaddingValues,
    sheetState: SheetState,
    state: EventsState,
    model: SearchModel,
    scope: CoroutineScope,
    filter: @Composable ColumnScope.() -> Unit,
) {
    Box(modifier = Modifier.padding(paddingValues)) {
        SearchEventsContent(
            items = model.events,
            state = state,
            onCancel = { model.cancel() },
            onShowFilter = { show -> if (show) scope.launch { sheetState.show() } },
        )
    }
    if (sheetState.isVisible) {
        ModalBottomSheet(
            onDismissRequest = { scope.launch { sheetState.hide() } },
            sheetState = sheetState,
            content = filter,
        )
    }
}
