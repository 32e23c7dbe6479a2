/*
 * Draws one dashboard widget as a chart backed by a ChartModel, which the view model store keys by
 * widget id so each widget keeps its own model. Each time the widget changes, the previous effect
 * cancels the model and the new one initialises it with that widget. Leaving composition also
 * cancels the model. The loading phase in the observed state picks the chart, a progress view, an
 * empty view or an error message.
 */
package com.pelrafen.an4.ui.dashboards.widgets.chart

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.dashboards.common.Chart
import com.pelrafen.an4.ui.dashboards.common.ErrorView
import com.pelrafen.an4.ui.dashboards.common.LoadingView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.SimpleEmptyView

@ExperimentalMaterial3Api
@Composable
fun WidgetChart(widget: Widget) {
    val model = viewModel<ChartModel>(
        key = widget.id,
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return App.component.chartModel() as T
            }
        }
    )

    val state by model.state.observeAsState(ChartState())

    DisposableEffect(widget) {
        model.init(widget)
        onDispose {
            model.cancel()
        }
    }

    // Curves are drawn with the widget's own style and visualization rather than the state's
    // style; any other loading value draws nothing.
    when (val loading = state.loading) {
        is Loading.Idle -> Chart(
            state.curves,
            widget.style,
            widget.visualization,
        )
        is Loading.Progress -> LoadingView()
        is Loading.Empty -> SimpleEmptyView()
        is Loading.Error -> ErrorView(text = loading.message)
        else -> {}
    }
}
