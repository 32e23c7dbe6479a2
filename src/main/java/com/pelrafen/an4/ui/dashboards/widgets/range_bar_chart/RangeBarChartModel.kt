/*
 * Loads a range bar chart widget and publishes it through state. refresh queries the cloud client
 * and turns each result row into a RangeItem with a start/end pair and labels. It then sets Idle
 * with those items, or Error if anything fails. Each update copies the current state, so fields
 * set earlier are kept; init resets the state before the base setup.
 */
package com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.util.Cache
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.WidgetModel
import com.pelrafen.an4.utils.transformFieldValue
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class RangeBarChartModel @Inject constructor(
    internal val client: IAxxonCloudClient,
    private val fieldsCache: Cache<Map<String, String>>,
    analytics: Analytics
) : WidgetModel(analytics) {

    internal val mutableState = MutableLiveData(RangeBarChartState())
    val state: LiveData<RangeBarChartState> = mutableState

    /**
     * The x field gives each title, mapped through fieldsCache, and a Transformer built on the y
     * field parses the op values.
     */
    private fun handleData(widget: Widget, data: List<Map<String, String>>): List<RangeItem> {
        val yLegend = widget.visualization.y
        val opFields = widget.visualization.ops
        val transformer = Transformer(yLegend)
        return data.map { row ->
            val title = row[widget.visualization.x] ?: ""
            // values of the op fields in ascending order: the first is the range start, the second its end
            val sortedValues = opFields.map { row[it] }.map { transformer.parse(it) }.sorted()

            // A missing value parses to -1f and sorts first, and -1f also fills the pair when
            // there are fewer than two ops. E.g. values "5" and "2" give from 2.0, to 5.0.
            RangeItem(
                sortedValues.getOrNull(0) ?: -1f,
                sortedValues.getOrNull(1) ?: -1f,
                transformer.format(sortedValues.getOrNull(0) ?: -1f),
                transformer.format(sortedValues.getOrNull(1) ?: -1f),
                transformFieldValue(widget.visualization.x, title, fieldsCache)
            )
        }
    }

    override fun init(widget: Widget) {
        mutableState.value = RangeBarChartState()
        super.init(widget)
    }

    override fun refresh() {
        super.refresh()
        // Items from the last load stay visible while the new query runs.
        mutableState.value = mutableState.value?.copy(loading = Loading.Progress(), style = widget.style)

        // A non-numeric op value throws inside handleData, which catch turns into an Error state.
        flow { emit(client.queryWidget(widget)) }
            .map { data -> handleData(widget, data.result) }
            .onEach { items ->
                mutableState.value = mutableState.value?.copy(
                    loading = Loading.Idle,
                    yLegend = widget.visualization.y,
                    items = items,
                    transformer = Transformer(widget.visualization.y)
                )
            }
            .catch { e -> mutableState.value = mutableState.value?.copy(loading = Loading.Error(e.message.orEmpty(), e)) }
            .launchIn(viewModelScope)
    }
}
