/*
 * Draws a pie chart from the live counter values that a dashboard widget depends on.
 * WidgetPieIndicator gets one CounterModel for each dependency, observes each model's state and
 * passes the states that are not null to Pie. Pie picks a text colour and size and hosts a
 * PieChart view through AndroidView. The view is created again only when the text size or colour
 * changes. Its update step is rebuilt when the visualization, the list or the colour changes.
 */
package com.pelrafen.an4.ui.dashboards.widgets.pie_indicator

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an3.model.cloud.dashboards.Style
import com.pelrafen.an3.model.cloud.dashboards.Visualization
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.dashboards.widgets.counter.CounterModel
import com.pelrafen.an4.ui.dashboards.widgets.counter.CounterState
import com.pelrafen.an4.utils.color
import com.github.mikephil.charting.charts.PieChart
import timber.log.Timber
import unnamed.DashboardWidgetLambda
import unnamed.PieViewFactory

val sampleStates = listOf(
    CounterState(
        id = "0",
        title = "Title 0",
        value = "2.0",
    ),
    CounterState(
        id = "1",
        title = "Title 1",
        value = "3.0",
    ),
    CounterState(
        id = "2",
        title = "Title 2",
        value = "3.0",
    ),
    CounterState(
        id = "3",
        title = "Title 3",
        value = "4.0",
    ),
    CounterState(
        id = "4",
        title = "Title 4",
        value = "9.0",
    ),
    CounterState(
        id = "5",
        title = "Title 5",
        value = "8.0",
    ),
    CounterState(
        id = "6",
        title = "Title 6",
        value = "6.0",
    ),
    CounterState(
        id = "7",
        title = "Title 7",
        value = "4.0",
    ),
    CounterState(
        id = "8",
        title = "Title 8",
        value = "2.0",
    ),
    CounterState(
        id = "9",
        title = "Title 9",
        value = "3.0",
    ),
)

@Composable
fun WidgetPieIndicator(widget: Widget) {
    // Keying each ViewModel by dep.id gives every dependency its own CounterModel, which lasts
    // across recompositions; two dependencies with the same id share one model.
    val vmList = widget.dependOn.map { dep ->
        viewModel<CounterModel>(
            key = dep.id,
            factory = object : ViewModelProvider.Factory {
                // The cast is unchecked because this factory returns a CounterModel whatever class
                // is requested; it is only reached through viewModel<CounterModel>.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) =
                    App.component.counterModel() as T
            }
        )
    }
    // Models whose current state is null or has a null id are dropped before observing.
    // observeAsState returns the latest value and recomposes when it changes, and mapNotNull drops
    // any null value that remains.
    val liveList = vmList
        .filter { vm -> vm.state.value?.id != null }
        .mapNotNull { vm -> vm.state.observeAsState().value }
    // Copied into an ArrayList because Pie takes that type.
    val list = ArrayList(liveList)
    Pie(list, widget.style, widget.visualization)
}

@Composable
fun Pie(
    list: ArrayList<CounterState>,
    style: Style,
    visualization: Visualization,
) {
    Timber.i("Pie with ${list.size} sectors")
    list.forEach { Timber.d("\nitem: ${it.id}: ${it.value}") }

    // A text colour left Unspecified in the widget style falls back to the theme's onSurface
    // colour, turned into an ARGB Int for the view.
    val colorText = if (style.text.color() == Color.Unspecified) {
        MaterialTheme.colorScheme.onSurface.toArgb()
    } else {
        style.text.color().toArgb()
    }
    // fontSize.value is the bare number of the title style's size, without its unit.
    val textSize: Float =
        MaterialTheme.typography.titleMedium.fontSize.value

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = remember(textSize, colorText) {
            PieViewFactory(textSize, colorText)
        },
        update = remember(visualization, list, colorText) {
            val fill = DashboardWidgetLambda(
                visualization,
                list,
                colorText
            )
            val update: (PieChart) -> Unit = { chart -> fill(chart) }
            update
        },
    )
}
