/*
 * Renders a counter widget in Compose. It obtains a CounterModel from App.component through a
 * custom factory, observes its state, and switches on the loading status to show a spinner, an
 * error, the counter or an empty view. The model is initialised whenever the widget argument
 * changes, and cancelled when that effect restarts or leaves composition.
 */
package com.pelrafen.an4.ui.dashboards.widgets.counter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.dashboards.common.Counter
import com.pelrafen.an4.ui.dashboards.common.ErrorView
import com.pelrafen.an4.ui.dashboards.common.LoadingView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.SimpleEmptyView
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
fun WidgetCounter(
    widget: Widget
) {
    val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return App.component.counterModel() as T
        }
    }

    // Keying by widget.id gives each widget its own model in the same ViewModelStoreOwner, so
    // several counters on one dashboard do not share state.
    val model: CounterModel = viewModel(key = widget.id, factory = factory)
    val state by model.state.observeAsState(CounterState())

    DisposableEffect(widget) {
        model.init(widget)
        onDispose {
            model.cancel()
        }
    }

    when(state.loading) {
        is Loading.Progress -> LoadingView()
        is Loading.Error -> ErrorView((state.loading as Loading.Error).message, Size.s)
        is Loading.Idle -> Counter(
            title = state.value,
            subtitle = state.subtitle,
            red = state.mark,
            style = widget.style
        )
        is Loading.Empty -> SimpleEmptyView()
        else -> {}
    }
}
