/*
 * Renders one last-value widget. It gets a LastValueModel per widget id and observes its state.
 * The model is started in a DisposableEffect tied to the widget and cancelled when that effect
 * leaves. The loading status decides whether an error, a spinner, an empty view or the value is
 * drawn.
 */
package com.pelrafen.an4.ui.dashboards.widgets.last_value

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
fun WidgetLastValue(widget: Widget) {

    // Keying by widget.id stops two widgets on one screen from sharing a model.
    val model: LastValueModel = viewModel(
        modelClass = LastValueModel::class.java,
        key = widget.id,
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return App.component.lastValueModel() as T
            }

        }
    )

    // The default state avoids a null before the first emission.
    val state: State<LastValueState> = model.state.observeAsState(LastValueState())

    // When the widget changes, onDispose cancels the old work before init runs with the new
    // widget.
    DisposableEffect(widget) {

        model.init(widget)

        onDispose {
            model.cancel()
        }
    }

    // Only Idle shows the value. Any other Loading subtype draws nothing.
    when (val loading = state.value.loading) {
        is Loading.Error -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                ErrorView(loading.message, Size.L)
            }
        }

        is Loading.Progress -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                LoadingView()
            }
        }

        is Loading.Empty -> {
            SimpleEmptyView()
        }

        is Loading.Idle -> {
            Counter(title = state.value.value)
        }

        else -> {
        }
    }
}
