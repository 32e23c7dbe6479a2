/*
 * Shows the actions screen: a toolbar with search and filter menu over pull-to-refresh content,
 * fed by the LiveData state of an ActionsModel. ActionsView gets the model, observes state and
 * loading, and hands both to the content. Toolbar search text goes to model.search, and the filter
 * checkboxes call the model's setters, which feed back through state. StatusView overlays an
 * animated loading status whenever loading is not Idle.
 */
package com.pelrafen.an4.ui.actions

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.Search
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.MenuItem
import com.pelrafen.an4.ui.utils.OverflowMenuIcon
import com.pelrafen.an4.ui.utils.SearchView
import com.pelrafen.an4.ui.utils.theme.iconz
import unnamed.ActionsModelCallback
import unnamed.ActionsPullToRefreshContent
import unnamed.LoadingStatusContent
import com.pelrafen.an4.ui.utils.Toolbar
import com.pelrafen.an4.ui.utils.MenuCheckboxItem
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon

@Composable
fun ActionsView() {
    // The model instance comes from the application's DI component
    val model: ActionsModel = viewModel(factory = object : ViewModelProvider.Factory {
        // The factory ignores modelClass and always returns the component's model. viewModel()
        // keeps the instance in the owner's ViewModelStore, so create runs only when none is
        // stored yet.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast holds only because T is inferred from the declared ActionsModel type.
            @Suppress("UNCHECKED_CAST")
            return App.component.actionsModel() as T
        }
    })
    // ActionsState() is used until the LiveData first emits, and each later emission recomposes
    // the screen.
    val state by model.state.observeAsState(ActionsState())
    val loading by model.stateLoading.observeAsState(Loading.Idle)
    // With Unit as key the effect runs once on entering composition. The result is cast because
    // the block must end with a DisposableEffectResult, whose dispose runs when ActionsView leaves
    // composition.
    DisposableEffect(Unit) { ActionsModelCallback(model, 0)(this) as DisposableEffectResult }
    Scaffold(
        topBar = {
            Toolbar(title = stringResource(R.string.actions), actions = { ToolbarActions(model) { model.search(it) } })
        },
        content = { ActionsPullToRefreshContent(model, state, loading)(it) }
    )
}

@Composable
fun StatusView(loading: Loading, function: () -> Unit) {
    // Fades and scales in when loading leaves Idle, and out when it returns to Idle.
    AnimatedVisibility(
        visible = loading !is Loading.Idle,
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut()
    ) {
        // Running (with Cancel), done or failed, over the whole box.
        Box(Modifier.fillMaxSize()) {
            AnimatedContent(loading, Modifier.align(Alignment.Center), label = "") {
                // The Box scope is passed on so the status content can position itself within the
                // full-size box, and function is the caller's action.
                LoadingStatusContent(loading, this@Box, function)(this, it)
            }
        }
    }
}

@Composable
fun ToolbarActions(model: ActionsModel, function: (String) -> Unit) {
    // Observed separately from ActionsView, with the same default until the first emission.
    val state by model.state.observeAsState(ActionsState())
    // Plain remember keeps the search toggle across recompositions but not across configuration
    // changes.
    val visibleSearch = remember { mutableStateOf(false) }
    if (visibleSearch.value) {
        // The close lambda hides the field and sends "" so the model's query is cleared as well.
        SearchView(
            Modifier,
            state.search,
            true,
            { true },
            function,
            { visibleSearch.value = false; function("") }
        )
    } else {
        // Opening search only flips the flag, and the next recomposition swaps in SearchView.
        IconButton(onClick = { visibleSearch.value = true }) { Icon(iconz.Search, contentDescription = null) }
        // The filter menu exists only while state allows filters.
        if (state.showActionFilters) {
            OverflowMenuIcon(iconz.MoreVert, R.string.settings) {
                // Each checkbox passes its new checked value straight to the model setter.
                MenuCheckboxItem(labelResId = R.string.onlyUserDefined, checked = state.onlyUserDefined, onCheckedChange = model::setOnlyUserDefined)
                MenuCheckboxItem(labelResId = R.string.onlyAddedToMenu, checked = state.onlyAddedToMenu, onCheckedChange = model::setOnlyAddedToMenu)
            }
        }
    }
}
