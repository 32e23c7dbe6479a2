/*
 * Serialisable shared filter: untyped clauses, field names, a period, period names and
 * quick-filter Clauses by key.
 */
package com.pelrafen.an3.model.cloud.dashboards

import java.io.Serializable

data class CommonFilter(
    val clauses: List<Any>,
    val fields: List<String>,
    val period: Period,
    val periods: List<String>,
    val quickFilters: Map<String, Clause>
) : Serializable
