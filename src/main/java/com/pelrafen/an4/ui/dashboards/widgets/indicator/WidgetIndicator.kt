/*
 * Combines the latest values of the counters this widget depends on into one number and shows it
 * as a Counter. Each dependency gets its own CounterModel, and only states that have already
 * emitted are used. The visualization's operations are applied in list order to its initial value.
 * The result is passed through roundToDecPoints, optionally clamped at zero, and checked with
 * reference, which picks the subtitle and the red flag.
 */
package com.pelrafen.an4.ui.dashboards.widgets.indicator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.dashboards.common.Counter
import com.pelrafen.an4.ui.dashboards.widgets.counter.CounterModel
import com.pelrafen.an4.ui.dashboards.widgets.counter.CounterState
import com.pelrafen.an4.utils.reference
import com.pelrafen.an4.utils.roundToDecPoints
import kotlin.math.log10
import kotlin.math.roundToInt

@Composable
fun WidgetIndicator(
    widget: Widget,
) {
    // mapNotNull drops dependencies whose LiveData has not emitted yet, so any operation on them
    // is skipped.
    val states: List<CounterState> = widget.dependOn.mapNotNull {
        // Keying by the dependency id gives each dependency a separate model in the same ViewModel
        // store.
        val state: CounterModel = viewModel(
            modelClass = CounterModel::class.java,
            key = it.id,
            factory = object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return App.component.counterModel() as T
                }
            }
        )

        state.state.observeAsState().value
    }


    var initialValue = widget.visualization.initial
    // A value that does not parse is neutral: 0 for add and subtract, 1 for multiply and divide.
    // For example, initial 10, add "5", then multiply "n/a" gives 15. Unknown operation names are
    // ignored.
    widget.visualization.operations.forEach { operation ->
        val state = states.find { state ->
            state.id == operation.id
        }
        if (state != null) {
            when (operation.operation) {
                "add" -> {
                    initialValue += state.value.toDoubleOrNull() ?: 0.0
                }

                "subtract" -> {
                    initialValue -= state.value.toDoubleOrNull() ?: 0.0
                }

                "multiply" -> {
                    initialValue *= state.value.toDoubleOrNull() ?: 1.0
                }

                "divide" -> {
                    initialValue /= state.value.toDoubleOrNull() ?: 1.0
                }
            }
        }
    }

    // decimalPoints is a step such as 0.01; convert it to a count of decimal places
    val decimalPoints = roundToDecPoints(
        initialValue,
        3 - log10(
            (widget.visualization.decimalPoints ?: 1.0) / 0.001
        ).roundToInt()
    ).let {
        if (widget.visualization.forbidNegativeValues) {
            if (it < 0) 0.0 else it
        } else {
            it
        }
    }
    // The Boolean result selects referenceText over defaultText and turns the counter red.
    val state = reference(decimalPoints, widget.visualization)


    Counter(
        title = decimalPoints.toString(),
        subtitle = if (state) {
            widget.visualization.referenceText
        } else {
            widget.visualization.defaultText
        },
        red = state
    )

}
