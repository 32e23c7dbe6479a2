/*
 * Shapes the translation list for the add-filter dialog. Items with excluded descriptor types are
 * dropped, and the rest are grouped by their table names joined without a separator. Groups are
 * sorted by that key, and each non-empty key gets a header entry before its items, which are
 * sorted by translation. Every entry then gets the count of its cached values.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import com.pelrafen.an3.model.cloud.dashboards.Translation

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class FilterDialogMapCollector(private val collector: FlowCollector<List<Translation>>, private val model: DashboardModel) : FlowCollector<List<Translation>> {
    override suspend fun emit(value: List<Translation>) {
        val table: Map<String, List<Translation>> = try {
            value
               .filter { translatedItem -> !model.excludedTypes.contains(translatedItem.descriptor.type) }
               .groupBy { translatedItem -> translatedItem.descriptor.tables?.joinToString(separator = "").orEmpty() }
        } catch (e: Exception) {
            // Any failure while filtering or grouping yields an empty dialog list instead of an
            // error.
            Timber.e(e, "wtf")
            emptyMap()
        }
        table
            .keys
            .sorted()
            .map { key: String ->
                mutableListOf<Translation>().apply {
                    if (key.isNotEmpty()) Translation(
                        translation = key,
                        isHeader = true
                    ).let(::add)

                    // table[key] is never null here, because key comes from table.keys.
                    addAll(table[key]?.sortedWith(FilterDialogSortComparator()) ?: this)
                }
            }
            .flatten()
            .map { translatedItem ->
                translatedItem.apply {
                    // The count is blank when the field has no cached values.
                    valuesSount = model.fieldsCache.get(translatedItem.name)?.size?.toString().orEmpty()
                }
            }
            .let { collector.emit(it) }
    }
}
