/*
 * Turns a widget's cloud query result into pivot table state. refresh takes the widget's query via
 * deepCopy, adds filter clauses from DependencyManager, and runs the query on the IO dispatcher.
 * It passes the records to handleDict, whose TableState becomes the model's state. handleDict lays
 * each record's row field against its column field, puts the aggregate value in the cell, and
 * marks the records whose aggregate passes reference. init resets the state to a fresh TableState,
 * and refresh only updates a state that already exists.
 */
package com.pelrafen.an4.ui.dashboards.widgets.tables

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.util.Cache
import com.pelrafen.an3.api.util.deepCopy
import com.pelrafen.an3.model.cloud.dashboards.Query
import com.pelrafen.an3.model.cloud.dashboards.QueryResult
import com.pelrafen.an3.model.cloud.dashboards.Translation
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.dashboards.widgets.DependencyManager
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.reference
import com.pelrafen.an4.utils.transformFieldValue
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.PivotTableErrorHandler

class PivotTableModel @Inject constructor(
    private val client: IAxxonCloudClient,
    private val translationCache: Cache<List<Translation>>,
    private val fieldsCache: Cache<Map<String, String>>,
    analytics: Analytics
) :
    BaseTableWidgetModel(analytics) {

    /**
     * Each distinct transformed row value becomes a table row and each distinct transformed column
     * value a column. A cell holds the aggregate of the first record that matches both, or an
     * empty string. For the records {c=A,r=X,v=1}, {c=B,r=X,v=2} and {c=A,r=Y,v=3}, the titles
     * become [title, A, B] and the rows [X,1,2] and [Y,3,""].
     */
    private fun handleDict(
        widget: Widget,
        dict: List<Map<String, String>>
    ): TableState {
        data class Item(
            val col: String,
            val row: String,
            val value: String?,
        )

        // An empty result stops here with the Empty loading state.
        if (dict.isEmpty()) {
            return TableState(
                loading = Loading.Empty
            )
        }
        val keyColumn = widget.visualization.columns
        val keyRow = widget.visualization.rows
        val keyAggr = widget.visualization.op

        val dataList = dict.map { record ->
            Item(
                col = transformFieldValue(
                    keyColumn,
                    record[keyColumn] ?: "",
                    fieldsCache
                ),
                row = transformFieldValue(
                    keyRow,
                    record[keyRow] ?: "",
                    fieldsCache
                ),
                value = record[keyAggr] ?: ""
            )
        }

        // Unlike the titles, these keep the raw field values from before transformFieldValue, and
        // they skip records that lack the field.
        val allRows = dict.mapNotNull { it[keyRow] }.distinct()
        val allColumns = dict.mapNotNull { it[keyColumn] }.distinct()

        val columnTitles = dataList.map { it.col }.distinct().toMutableList()
        // Each row list starts with its row label, so its cells line up with the titles once the
        // header title is inserted at index 0.
        val rows = dataList.map { it.row }
            .distinct()
            .map { row ->
                columnTitles
                    .fold(Pair(-1, listOf(row))) { (index, acc), col ->
                        Pair(
                            index + 1, acc + (dataList
                                .find { item -> item.col == col && item.row == row }
                                ?.value
                                ?: "")
                        )
                    }.second
            }

        // The header over the row labels is the translation of the row field's name from the
        // dictionary cache, or empty when none is cached.
        columnTitles.add(
            0,
            translationCache.get("dictionary")?.firstOrNull {
                it.name == keyRow
            }?.translation ?: ""
        )

        val opValues = dict.mapIndexed() { i, map ->
            dict[i][widget.visualization.op] ?: ""
        }
        // markedRows holds indices into dict, not into rows. A record is marked when its aggregate
        // parses as a number and passes reference, so the values ["5", "x", "7"] give [0, 2] when
        // both numbers pass.
        val aggregation = opValues.mapIndexed { i, v ->
            val num = v.toDoubleOrNull()
            if (num == null || !reference(num, widget.visualization)) -1 else i
        }.filterIndexed { i, v -> v >= 0 }

        return TableState(
            columns = columnTitles,
            rows = rows,
            markedRows = aggregation,
            table = dict,
            // The keys across a row are the columns' values, those down a column the rows' values,
            // as the aggregate and events tables give them.
            keyRowNames = allColumns,
            keyColumnNames = allRows,
            fieldRows = keyRow,
            fieldCols = keyColumn
        )
    }

    override fun init(widget: Widget) {
        _state.value = TableState()
        super.init(widget)
    }

    override fun refresh() {
        super.refresh()
        // When no state exists yet, the copy yields null and no loading state is shown.
        _state.value = _state.value?.copy(loading = Loading.Progress())

        val clauses = DependencyManager.get(widget.id)
        Timber.d("fei extra clauses (${clauses.size}) = ${clauses.map { "${it.field}=${it.value}" }}")
        val query: Query = widget.query.deepCopy()!!
        // The dependency clauses join the filter only when the query has one; without a filter
        // they are dropped.
        query.filter?.let { it.clauses = it.clauses + clauses }

        // The query and handleDict run on IO, and the state is set on the collector's context.
        // A failure shows its error in place of the table.
        flow<QueryResult> { emit(client.query(query)) }
            .map { result ->
                handleDict(
                    widget = widget,
                    result.result
                )
            }
            .flowOn(Dispatchers.IO)
            .onEach { _state.value = it }
            .catch { PivotTableErrorHandler(this@PivotTableModel).handle(it) }
            .launchIn(viewModelScope)
    }
}
