/*
 * Shows a titled screen of widgets, fed with clauses from a dialog model taken from the app
 * component. The model's init runs when the view enters composition, and the state it posts
 * returns through observeAsState into WidgetsContent.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.App

import unnamed.PulseLabelComposable
import unnamed.WidgetsContent

@ExperimentalMaterial3Api
@Composable
internal fun DashboardWidgetView(
    title: String,
    widgets: List<Widget>
) {
    // The factory runs only when no DialogModel is stored for this owner yet; later recompositions
    // get the stored instance.
    val model: DialogModel = viewModel(factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return App.component.dialogModel() as T
        }
    })
    // The initial value is an empty state, so the first frames show no clauses until init's posted
    // state arrives.
    val stateDialog = model.state.observeAsState(DashboardDialogState()).value
    // Keyed on the model alone, so init runs again for a new model instance but not when only
    // widgets change.
    DisposableEffect(model) {
        model.init(widgets)
        onDispose {}
    }
    Scaffold(
        topBar = {
            PulseLabelComposable(text = title)
        }
    ) { paddings ->
        Box(modifier = Modifier.padding(paddings)) {
            WidgetsContent(stateDialog, widgets)
        }
    }
}
