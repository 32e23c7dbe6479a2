/*
 * Tests a value against a visualization's reference value with its comparison operator.
 */
package com.pelrafen.an4.utils

import com.pelrafen.an3.model.cloud.dashboards.Visualization

fun reference(value: Double, visualization: Visualization): Boolean {
    // Unparseable reference text counts as 0.0; an unrecognised operator gives false.
    val reference = visualization.referenceValue.toDoubleOrNull() ?: 0.0
    when (visualization.referenceOp) {
        "eq" -> return value == reference
        "lt" -> return value < reference
        "lte" -> return value <= reference
        "gt" -> return value > reference
        "gte" -> return value >= reference
        "neq" -> return value != reference
    }
    return false
}
