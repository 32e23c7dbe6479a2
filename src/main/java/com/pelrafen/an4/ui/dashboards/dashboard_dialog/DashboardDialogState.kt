/*
 * Holds the clauses the dashboard dialog shows; empty by default.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_dialog

import com.pelrafen.an3.model.cloud.dashboards.Clause

data class DashboardDialogState(
    var clauses: List<Clause> = listOf()
)
