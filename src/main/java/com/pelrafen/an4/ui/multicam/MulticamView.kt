/*
 * MulticamView gets the grid's model from the app component, observes its LiveData state and
 * stacks the top bar, a search field, the empty view and the pager of camera tiles in one column.
 * Every user action goes straight to the model: search text, group pick, sort and play method. The
 * model then emits a new state, and that state recomposes the view. ToolbarTitle and
 * ToolbarActions keep only local flags for their open menu, chooser and dialog. Each of these
 * closes by clearing its flag.
 */
package com.pelrafen.an4.ui.multicam

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.Sort
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an3.model.CamerasContainer
import com.pelrafen.an3.model.Group
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.multicam.sort.SortDialogView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.OverflowMenuIcon
import com.pelrafen.an4.ui.utils.PlayMethodChooser
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz
import unnamed.MulticamEmptyViewContent
import unnamed.MulticamPagerBox
import unnamed.MulticamToolbarActions
import unnamed.MulticamTopBar
import unnamed.SortMenuItems

/**
 * The camera grid: its top bar (group or layout, sort, settings), a search field over pages of camera tiles, or the
 * empty view when no camera is left.
 */
@Composable
fun MulticamView() {
    // The factory ignores modelClass and returns the component's multicam model. viewModel keeps
    // one instance per ViewModelStoreOwner, so the factory runs only when the owner has no model
    // stored yet.
    val model = viewModel<MulticamModel>(
        factory = object : ViewModelProvider.Factory {
            // create is generic in T, so returning the concrete model needs an unchecked cast;
            // asking for any other class would fail when the result is used.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                App.component.multicamViewModel() as T
        }
    )
    // Until the LiveData holds a value, a default MulticamState is drawn, so the view never has to
    // handle a null state.
    val state = model.state.observeAsState(MulticamState()).value
    Column(modifier = Modifier.fillMaxSize()) {
        MulticamTopBar(null, state, model)
        // The field shows state.search rather than local text, so each keystroke goes to
        // model.search and appears only once the model emits a state that carries it.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth().padding(Margin.m),
            value = state.search,
            onValueChange = model::search,
            singleLine = true,
            placeholder = { Text(stringResource(R.string.search)) },
        )
        // The empty view fades in only while loading is Loading.Empty; the pager below stays
        // composed in every case.
        AnimatedVisibility(state.loading is Loading.Empty) { MulticamEmptyViewContent(state, PaddingValues(), model) }
        // The pager box takes whatever height the bar, the search field and the empty view leave.
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            MulticamPagerBox(model, state)
        }
    }
}

/** The grid's title: the server's name over the chosen group or layout; a tap lists the groups and layouts. */
@Composable
fun ToolbarTitle(
    title: String,
    cameraContainers: List<CamerasContainer>,
    currentGroup: CamerasContainer?,
    onGroupItemClick: (CamerasContainer) -> Unit,
) {
    // remember keeps the menu's open flag across recompositions; it resets only when the title
    // leaves composition.
    val expanded = remember { mutableStateOf(false) }
    Box {
        // The tap is disabled when there are no containers, so an empty menu never opens.
        Column(Modifier.clickable(cameraContainers.isNotEmpty()) { expanded.value = true }) {
            Text(title, maxLines = 1)
            // A null current group means no group or layout is chosen, and the line reads "all
            // cameras".
            Text(currentGroup?.name ?: stringResource(R.string.all_cameras), style = MaterialTheme.typography.bodySmall)
        }
        DropdownMenu(expanded.value, onDismissRequest = { expanded.value = false }) {
            // groupBy keeps keys in order of first appearance, so the kind whose first item comes
            // first heads the menu. For example, [layout A, group B, layout C] gives Layouts with
            // A and C, then Groups with B.
            cameraContainers.groupBy { it is Group }.forEach { (isGroup, containers) ->
                Text(stringResource(if (isGroup) R.string.groups else R.string.layouts), Modifier.padding(Margin.m),
                    style = MaterialTheme.typography.labelMedium)
                containers.forEach {
                    // The menu is closed before the pick is handed on, so it does not stay open if
                    // the callback changes the state.
                    DropdownMenuItem(text = { Text(it.name) }, onClick = { expanded.value = false; onGroupItemClick(it) })
                }
            }
        }
    }
}

/**
 * The grid's top bar actions: the sort menu, whose manual order opens the sort dialog; the settings menu, whose play
 * method opens the play method chooser.
 */
@Composable
fun ToolbarActions(model: MulticamModel, state: MulticamState) {
    // Both flags are local and are set by the menu items given to the two overflow menus; each
    // stays set until its chooser or dialog clears it.
    val showSortDialog = remember { mutableStateOf(false) }
    val showPlayMethods = remember { mutableStateOf(false) }
    OverflowMenuIcon(iconz.Sort, R.string.sort) { SortMenuItems(state, model, showSortDialog) }
    OverflowMenuIcon(iconz.MoreVert, R.string.settings) { MulticamToolbarActions(state, model, showPlayMethods) }
    if (showPlayMethods.value) {
        // The trailing lambda clears the flag, which removes the chooser on the next composition.
        PlayMethodChooser(state.playMethod, state.keyframes, state.playMethods, model::setPlayMethod) {
            showPlayMethods.value = false
        }
    }
    // Only onSubmit tells the model that the manual order was saved; dismissing just closes the
    // dialog and leaves the model unaware.
    if (showSortDialog.value) {
        SortDialogView(
            onSubmit = { showSortDialog.value = false; model.onManualSortSaved() },
            onDismiss = { showSortDialog.value = false },
        )
    }
}
