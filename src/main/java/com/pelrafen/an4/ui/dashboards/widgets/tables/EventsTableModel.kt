/*
 * Loads a dashboard widget's query results and turns them into table state. refresh sets a
 * progress state, adds the DependencyManager clauses for the widget id to the query filter, runs
 * the request through DashboardQueryFlow and sorts rows by the first orderBy entry. handleDict
 * then builds translated headers, formatted cells and distinct key values on the IO dispatcher.
 * TableStateUpdater2 gets each result, and any exception in the chain becomes a Loading.Error
 * state.
 */
package com.pelrafen.an4.ui.dashboards.widgets.tables

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.util.Cache
import com.pelrafen.an3.api.util.deepCopy
import com.pelrafen.an3.model.cloud.dashboards.QueryResult
import com.pelrafen.an3.model.cloud.dashboards.Translation
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.dashboards.widgets.DependencyManager
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.transformFieldValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import unnamed.DashboardQueryFlow
import unnamed.TableStateUpdater2

class EventsTableModel @Inject constructor(
    val client: IAxxonCloudClient,
    val fieldsCache: Cache<Map<String, String>>,
    val translationCache: Cache<List<Translation>>,
    analytics: Analytics
) : BaseTableWidgetModel(analytics = analytics) {
    /**
     * Read once when the model is built, so later locale changes are not seen.
     */
    val lang = Locale.getDefault().language
    private fun handleDict(
        widget: Widget,
        events: List<Map<String, String>>
    ): TableState {
        // No events gives an Empty state with no columns, not an empty table.
        if (events.isEmpty()) {
            return TableState(loading = Loading.Empty)
        }

        val dictionary = translationCache.get("dictionary")

        // A query without a fields list throws here, and refresh's catch turns that into an error
        // state; entries with a null field are dropped.
        val fields = widget.query.fields!!.mapNotNull { it.field }
        // Query order is kept, so headers and cells line up by index.
        val finalFields = fields.filter { field -> widget.visualization.hidden.all { it != field } }

        // Falls back to the raw field name when the cached dictionary is absent or has no entry.
        val columns = finalFields.map { field ->
            dictionary?.find { it.name == field }?.translation ?: field
        }

        // Example: fields [a, b], b hidden, event {a: "1"} gives the row [transformFieldValue("a",
        // "1")]; a missing value is passed as "".
        val rows =
            events.map { event ->
                finalFields.map { field -> event[field] }.toList()
            }.map { row ->
                row.mapIndexed { index, cell ->
                    transformFieldValue(finalFields[index], cell ?: "", fieldsCache)
                }
            }

        // Events lacking the key field are skipped, and repeated keys are kept once, in first-seen
        // order.
        val keyField = widget.visualization.rows
        val keyValues = events.mapNotNull {
            it[keyField]
        }.distinct()


        return TableState(
            columns = columns,
            rows = rows,
            table = events,
            keyColumnNames = keyValues,
            keyRowNames = widget.visualization.fields.toMutableList(),
            fieldRows = keyField
        )
    }

    override fun init(widget: Widget) {
        _state.value = TableState()
        super.init(widget)
    }

    override fun refresh() {
        super.refresh()
        _state.value = _state.value?.copy(
            loading = Loading.Progress()
        )

        val dependency = DependencyManager.get(widget.id).run {
            Timber.d("fei extra clauses (${this.size}) = " + this.map { field -> "${field.field}=${field.value}" })
            this
        }

        // With a null filter the dependency clauses are not added at all.
        val request = widget.query.deepCopy()!!.apply {
            filter?.let { it.clauses = it.clauses + dependency }
        }

        // A result that is not a QueryResult fails the cast and ends in the error state.
        flow<Any?> { DashboardQueryFlow(this@EventsTableModel, request)(this) }
            .map { (it as QueryResult).result }
            .map {
                // Sorting compares values as strings, so "10" comes before "9"; rows missing the
                // field sort first ascending and last descending.
                if (widget.query.orderBy.isNullOrEmpty()) it else {
                    val pair = widget.query.orderBy?.first()!!
                    if (pair.desc) it.sortedByDescending { it[pair.field] } else it.sortedBy { it[pair.field] }
                }
            }
            .map { events -> handleDict(widget, events) }
            .flowOn(Dispatchers.IO)
            .onEach { TableStateUpdater2(it) }
            .catch { _state.value = _state.value?.copy(loading = Loading.Error(it.message.orEmpty(), it)) }
            .launchIn(viewModelScope)
    }
}
