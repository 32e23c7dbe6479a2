/*
 * Keeps a single shared map from a master widget id to the slave widgets that filter on it, with
 * the clause each slave should use. fill rebuilds the map from a dashboard, walking into dialog
 * widgets too. The first put rewrites a master's clauses and announces each affected slave id on
 * refreshFlow. The second put swaps in temporary entries for a widget's dialog. get collects a
 * slave's clauses. fill is expected to run before the other calls.
 */
package com.pelrafen.an4.ui.dashboards.widgets

import com.pelrafen.an3.model.cloud.dashboards.Clause
import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an3.model.cloud.dashboards.Widget
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber
import unnamed.SlaveClauseEntry

object DependencyManager {

    /**
     * Insertion order of masters, then of entries, decides the order in which get returns clauses.
     */
    private val dependencies: LinkedHashMap<String, MutableList<SlaveClauseEntry>> =
        LinkedHashMap()

    /**
     * With no replay and one spare buffer slot, tryEmit never suspends, but an id emitted while
     * nobody collects is lost.
     */
    private val dependenciesUpdated = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 1)

    val refreshFlow: SharedFlow<String> = dependenciesUpdated.asSharedFlow()

    private fun registerDependencies(widgets: List<Widget>) {
        if (widgets.isNotEmpty()) {
            widgets.forEach {
                it.dependOn.forEach { masterDependency ->
                    val id = masterDependency.id
                    // Each dependency starts as an equality clause on the master's field, and put
                    // later replaces it.
                    val clause = Clause(field = masterDependency.field, op = "eq")
                    val entry = SlaveClauseEntry(slaveId = it.id, clause = clause, temporary = false)
                    if (dependencies[id] == null) {
                        dependencies[id] = mutableListOf()
                    }
                    dependencies[id]?.add(entry)
                    // keep only one entry per field
                    dependencies[id] = dependencies[id]?.distinctBy { item -> item.clause.field }?.toMutableList() ?: mutableListOf()
                }
                // Recursion registers widgets inside a widget's dialog the same way, to any depth.
                registerDependencies(it.visualization.dialog?.widgets ?: mutableListOf())
            }
        }
    }

    fun fill(ds: Dashboard) {
        // Clearing first means a new fill also drops any temporary entries.
        dependencies.clear()
        registerDependencies(ds.widgets)
        Timber.d("dependencies filled: ${dependencies.keys.size}")
    }

    fun get(slaveId: String): List<Clause> {
        // Scans every master's list, so a slave that depends on two masters gets clauses from
        // both.
        return dependencies.values
            .flatten()
            .filter { it.slaveId == slaveId }
            .map { it.clause }
    }

    /**
     * The callback receives each entry's field, and its result replaces that entry's clause. An
     * unknown masterId does nothing and emits nothing.
     */
    fun put(masterId: String, callback: (String) -> Clause) {
        dependencies[masterId]?.forEach {
            val clause = callback(it.clause.field)
            it.clause = clause
            dependenciesUpdated.tryEmit(it.slaveId)
        }
    }

    fun put(parent: Widget, clauses: List<Clause>) {
        // drop the temporary entries added for the dialog before
        parent.visualization.dialog?.widgets?.forEach {
            // This runs once per dialog widget, but repeating the filter changes nothing, so
            // temporary entries are removed once. With no dialog, the map is untouched.
            dependencies[parent.id] = (dependencies[parent.id] ?: mutableListOf())
                .filterNot { dependency -> dependency.temporary }
                .toMutableList()
        }

        // Example: two dialog widgets and three clauses append six temporary entries under
        // parent.id.
        parent.visualization.dialog?.widgets?.map { it.id }?.forEach { slaveId ->
            val entries = clauses.map {
                SlaveClauseEntry(slaveId = slaveId, clause = it, temporary = true)
            }
            if (dependencies[parent.id] == null) {
                dependencies[parent.id] = mutableListOf()
            }

            dependencies[parent.id]?.let {
                val items = it.toMutableList()
                items.addAll(entries)
                dependencies[parent.id] = items
            }
        }
    }
}
