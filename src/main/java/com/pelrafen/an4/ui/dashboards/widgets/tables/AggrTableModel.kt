/*
 * Turns a widget's cloud query into table state for a dashboard. refresh copies the widget query,
 * adds the clauses DependencyManager holds for the widget, fetches results off the main thread and
 * passes them to handleDict, which builds headers, cell values and marked rows. The result, or an
 * error that keeps the earlier table, is written to the shared _state LiveData.
 */
package com.pelrafen.an4.ui.dashboards.widgets.tables

import androidx.lifecycle.viewModelScope

import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.util.Cache
import com.pelrafen.an3.api.util.deepCopy
import com.pelrafen.an3.model.cloud.dashboards.Translation
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.dashboards.widgets.DependencyManager
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.reference
import com.pelrafen.an4.utils.transformFieldValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

import javax.inject.Inject

class AggrTableModel @Inject constructor(
    private val client: IAxxonCloudClient,
    private val translationCache: Cache<List<Translation>>,
    private val fieldsCache: Cache<Map<String, String>>,
    analytics: Analytics
) : BaseTableWidgetModel(analytics) {

    /**
     * Each map in data is one result row keyed by field name; cells follow visualization.fields
     * then op, so every row matches columns in length.
     */
    private fun handleDict(widget: Widget, data: List<Map<String, String>>): TableState {
        if (data.isEmpty()) {
            // No results gives an empty-state table rather than headers with no rows.
            return TableState(loading = Loading.Empty)
        }

        val rowName = widget.visualization.rows
        // Distinct values of the field named by visualization.rows, in first-seen order; rows
        // lacking that key are skipped.
        val columnNames = data.mapNotNull { it[rowName] }.distinct()

        val rowNames = widget.visualization.fields.toMutableList()
        rowNames.add(widget.visualization.op)

        val rows = data.map { fields ->
            rowNames.map { name ->
                val value = fields[name].orEmpty()
                transformFieldValue(name, value, fieldsCache)
            }
        }

        val translations = translationCache.get("dictionary")
        // a field without a translation keeps its own name
        val columns = rowNames.map {
            try {
                // first throws when no entry matches, and the catch then keeps the untranslated
                // name; a null cache entry also falls back to the name.
                translations?.first { entry -> entry.name == it }?.translation ?: it
            } catch (e: Exception) {
                it
            }
        }

        // indices of the rows whose value passes the visualization's reference
        val markedRows = data.map {
            // Example: op values "12", "n/a", "5" give 0 or -1, then -1, then 2 or -1; a
            // non-numeric value is never marked, and the filter drops every -1.
            it[widget.visualization.op].orEmpty()
        }.mapIndexed { index, value ->
            val number = value.toDoubleOrNull()

            if (number != null) {
                if (reference(number, widget.visualization)) index else -1
            } else {
                -1
            }
        }.filter { it >= 0 }

        return TableState(
            columns = columns,
            rows = rows,
            markedRows = markedRows,
            table = data,
            keyColumnNames = columnNames,
            keyRowNames = rowNames,
            fieldRows = rowName,
        )
    }

    override fun init(widget: Widget) {
        _state.value = TableState()
        super.init(widget)
    }

    override fun refresh() {
        super.refresh()

        // Keeps the current table visible while showing progress.
        _state.value = _state.value?.copy(loading = Loading.Progress())

        val extraClauses = DependencyManager.get(widget.id)
        Timber.d("fei extra clauses (${extraClauses.size}) = ${
            extraClauses.map { "${it.field}=${it.value}" }
        }")

        // Clauses are appended to the deepCopy result, not to widget.query; a query without a
        // filter gets none.
        val query = widget.query.deepCopy()!!.apply {
            filter?.let { it.clauses = it.clauses + extraClauses }
        }

        // The request and handleDict run on IO, while state is set on the collecting scope's
        // context.
        flow { emit(client.queryResults(query)) }
            .map {
                handleDict(widget, it.result)
            }
            .flowOn(Dispatchers.IO)
            .onEach { _state.value = it }
            .catch { _state.value = _state.value?.copy(loading = Loading.Error(it.message.orEmpty(), it)) }
            .launchIn(viewModelScope)
    }
}
