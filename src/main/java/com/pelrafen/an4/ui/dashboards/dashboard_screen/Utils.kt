/*
 * Shared lookups for dashboard filters: operation codes map to label resources, and auto-refresh
 * choices map to an amount, a time unit and a label. Small helpers read key/value maps and test
 * clauses.
 */
package com.pelrafen.an4.ui.dashboards.dashboard_screen

import com.pelrafen.an3.model.cloud.dashboards.Clause
import com.pelrafen.an4.R
import java.util.concurrent.TimeUnit

val operationTranslations: Map<String, Int> = mapOf(
    "eq" to R.string.op_eq,
    "neq" to R.string.op_neq,
    "contains" to R.string.op_contains,
    "notcontains" to R.string.op_notcontains,
    "gt" to R.string.op_gt,
    "lt" to R.string.op_lt,
    "gte" to R.string.op_gte,
    "lte" to R.string.op_lte,
    "in" to R.string.op_in,
    "nin" to R.string.op_nin,
)

/**
 * The amount and unit together give each interval's length; for example, _5min is 5 with MINUTES,
 * and _1hour is 1 with HOURS.
 */
val autorefreshIntervals: Map<ARInterval, ARIntervalDescryptor> = mapOf(
    ARInterval._15sec to ARIntervalDescryptor(15, TimeUnit.SECONDS, R.string.time_15sec),
    ARInterval._1min to ARIntervalDescryptor(1, TimeUnit.MINUTES, R.string.time_1min),
    ARInterval._5min to ARIntervalDescryptor(5, TimeUnit.MINUTES, R.string.time_5min),
    ARInterval._15min to ARIntervalDescryptor(15, TimeUnit.MINUTES, R.string.time_15min),
    ARInterval._1hour to ARIntervalDescryptor(1, TimeUnit.HOURS, R.string.time_1hour),
)

/**
 * Returns null when the map has no "key" entry.
 */
fun getKey(map: Map<String, String>): String? = map["key"]

// Prefers the value, then its translation, then the key
fun getValue(map: Map<String, String>): String =
    map["value"].takeIf { !it.isNullOrEmpty() }
        ?: map["translation"].takeIf { !it.isNullOrEmpty() }
        ?: map["key"].toString()

/**
 * A clause counts only when its field, op and value are all non-empty; one blank part makes it
 * empty.
 */
fun Clause.isNotEmpty(): Boolean = field.isNotEmpty() && op.isNotEmpty() && value.isNotEmpty()

/**
 * True only for "in" and "nin"; any other code, or null, gives false.
 */
fun isOperationWithList(op: String?): Boolean = op in listOf("in", "nin")
