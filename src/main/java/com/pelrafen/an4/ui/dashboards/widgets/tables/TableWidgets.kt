/*
 * Three composables each get a view model keyed by the widget id from a factory backed by
 * App.component, then render through BaseTableWidget. They differ only in the model type and in
 * the headerColumn they pass. The pivot table passes 1 and the other two pass 0.
 */
package com.pelrafen.an4.ui.dashboards.widgets.tables

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.App

@Composable
fun WidgetAggrTable(
    widget: Widget,
    onShowDialog: (Dashboard) -> Unit,
    onShowCamera: (server: String, guid: String, name: String) -> Unit,
) {
    // Keying by widget.id gives each widget its own model, so two widgets of one type in a store
    // owner do not share one.
    val model = viewModel<AggrTableModel>(key = widget.id, factory = object : ViewModelProvider.Factory {
        // modelClass is ignored, and the component's model is returned for any requested class.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked because T is generic, and it holds only while T is
            // AggrTableModel.
            @Suppress("UNCHECKED_CAST")
            return App.component.aggrTableModel() as T
        }
    })
    BaseTableWidget(widget, model, headerColumn = 0, onShowDialog = onShowDialog, onShowCamera = onShowCamera)
}

@Composable
fun WidgetPivotTable(
    widget: Widget,
    onShowDialog: (Dashboard) -> Unit,
    onShowCamera: (server: String, guid: String, name: String) -> Unit,
) {
    val model = viewModel<PivotTableModel>(key = widget.id, factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return App.component.pivotTableModel() as T
        }
    })
    // This is the only widget here that passes headerColumn 1.
    BaseTableWidget(widget, model, headerColumn = 1, onShowDialog = onShowDialog, onShowCamera = onShowCamera)
}

@Composable
fun WidgetEventsTable(
    widget: Widget,
    onShowDialog: (Dashboard) -> Unit,
    onShowCamera: (server: String, guid: String, name: String) -> Unit,
) {
    val model = viewModel<EventsTableModel>(key = widget.id, factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return App.component.eventsTableModel() as T
        }
    })
    BaseTableWidget(widget, model, headerColumn = 0, onShowDialog = onShowDialog, onShowCamera = onShowCamera)
}
