/*
 * Holds the serializable state of a dashboard screen: its content, loading status, the add-filter
 * dialog's pending choices and the collected filter clauses. The pending field, op and value are
 * turned into a Clause by buildClause and reset by clearClause, so a caller must build before
 * clearing to keep them.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import com.pelrafen.an3.model.cloud.dashboards.Clause
import com.pelrafen.an3.model.cloud.dashboards.Layout
import com.pelrafen.an3.model.cloud.dashboards.Period
import com.pelrafen.an3.model.cloud.dashboards.Style
import com.pelrafen.an3.model.cloud.dashboards.Translation
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.utils.Loading
import java.io.Serializable

data class DashboardState(
    var title: String = "",
    var description: String = "",
    var widgets: List<Widget> = emptyList(),
    var layout: Layout? = null,
    var style: Style? = null,
    var commonFilter: Boolean = false,
    var loading: Loading = Loading.Idle,

    var showDialogAddFilter: Boolean = false,
    var refreshEstimateValue: String = "",
    var refreshEstimateResId: Int = 0,
    var filterPeriodsToChoose: List<Period> = emptyList(),
    var filterFieldsToChoose: List<Translation> = emptyList(),
    var filterValuesToChoose: Map<String, String> = emptyMap(),
    var filterPeriod: Period = Period(),
    var filterField: String = "",
    var filterOp: String = "eq",
    var filterValue: MutableList<String>? = null,
    var filterClauses: MutableCollection<Clause> = arrayListOf(),

    var quickFilters: List<QFilter> = emptyList()
) : Serializable {
    /**
     * A null filterValue becomes an empty list, so a clause is produced even before any value is
     * picked.
     */
    fun buildClause(): Clause {
        return Clause(
            field = filterField,
            op = filterOp,
            value = filterValue ?: emptyList()
        )
    }

    fun clearClause() {
        filterField = ""
        // After clearing, op is empty rather than the constructor's "eq", so it must be set again
        // before the next buildClause.
        filterOp = ""
        filterValue = null
    }

    /**
     * The selected flag is the only mutable property and is kept when the state is serialized.
     */
    data class QFilter(
        val id: String,
        val header: String,
        val op: String,
        val value: String,
        var selected: Boolean
    ) : Serializable
}
