/*
 * Runs a widget's query through the cloud client and turns the returned rows into chart curves
 * held in LiveData state. refresh marks the state as loading and launches the query in the view
 * model scope. handleData splits the rows into one curve per series value, or a single curve, and
 * aggregatePoints folds each curve's rows into sorted points. The state ends as Empty when no
 * curves result and Idle otherwise, and failures go to the catch handler.
 */
package com.pelrafen.an4.ui.dashboards.widgets.chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.util.Cache
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.dashboards.common.Curve
import com.pelrafen.an4.ui.dashboards.common.Point
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.WidgetModel
import com.pelrafen.an4.utils.transformFieldValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject
import unnamed.ChartLoadErrorLambda

class ChartModel @Inject constructor(
    private val client: IAxxonCloudClient,
    internal val fieldsCache: Cache<Map<String, String>>,
    analytics: Analytics,
) : WidgetModel(analytics) {

    internal val stateData = MutableLiveData(ChartState())
    val state: LiveData<ChartState> = stateData

    /**
     * With a series field set, rows are grouped by that field's value and groups with a null or
     * empty value are dropped. Each remaining group becomes a curve whose legend is the value
     * passed through transformFieldValue and whose color comes from the style items, else empty.
     */
    private fun handleData(widget: Widget, list: List<Any>): List<Curve> {
        return if (widget.visualization.series.isNotEmpty()) {
            list.groupBy { (it as Map<*, *>)[widget.visualization.series] as String? }
                .filter { it.key?.isNotEmpty() == true }
                .map {
                    Curve(
                        legend = transformFieldValue(widget.visualization.series, it.key.orEmpty(), fieldsCache),
                        points = aggregatePoints(widget.visualization.x, widget.visualization.op, it.value),
                        color = widget.style.items[it.key] ?: "",
                    )
                }
        } else {
            // The first aggregation function among the query fields wins; an empty one, null
            // fields or none set falls back to the visualization's op.
            val op = widget.query.fields?.mapNotNull { it.aggregationFunc }?.firstOrNull()?.ifEmpty {
                widget.visualization.op
            } ?: widget.visualization.op

            listOf(
                Curve(
                    points = aggregatePoints(widget.visualization.x, op, list)
                )
            )
        }
    }

    // Groups points by x and folds their y values with the widget's operation
    fun aggregatePoints(
        x: String,
        op: String,
        list: List<Any>,
    ): List<Point> {
        // A row that isn't a map, or whose y value won't parse as a float, throws here and becomes
        // null, so it is filtered out below.
        return list.asSequence().map { item ->
            try {
                val map = item as? Map<String, Any>

                Point(
                    x = map?.get(x).toString(),
                    y = map?.get(widget.visualization.y).toString().toFloat(),
                )
            } catch (e: Exception) {
                null
            }
        }.filterNotNull().groupBy { it.x }.map { group ->
            val value = when (op) {
                "sum" -> {
                    group.value.map { it.y }.sum()
                }
                "avg" -> {
                    group.value.map { it.y }.average().toFloat()
                }
                "min" -> {
                    group.value.map { it.y }.minOrNull() ?: 0f
                }
                "max" -> {
                    group.value.map { it.y }.maxOrNull() ?: 0f
                }
                else -> {
                    group.value.map { it.y }.firstOrNull() ?: 0f
                }
            }

            Point(
                x = group.key,
                y = value,
            )
        }.sortedWith(compareBy { compareValue(it.x) }).toList()
    }

    // Numeric x values sort by number, before the others, which keep their order.
    private fun compareValue(x: String): Double = x.toDoubleOrNull() ?: Double.MAX_VALUE

    override fun init(widget: Widget) {
        // Clears curves and loading left from an earlier widget before the base class takes the
        // new one.
        stateData.value = ChartState()
        super.init(widget)
    }

    override fun refresh() {
        super.refresh()

        // Shows progress and copies in the widget's current style before the query starts.
        stateData.value = stateData.value?.copy(loading = Loading.Progress(), style = widget.style)

        flow {
            emit(client.query(widget.query))
        }.map {
            handleData(widget, it.result)
        }.onEach {
            stateData.value = stateData.value?.copy(
                curves = it,
                loading = if(it.isEmpty()) {
                    Loading.Empty
                } else {
                    Loading.Idle
                },
            )
        }.catch(
            ChartLoadErrorLambda(this)
        ).launchIn(viewModelScope)
    }
}
