/*
 * Holds a mutable chart point: a string x label and a float y.
 */
package com.pelrafen.an4.ui.dashboards.common

data class Point(
    var x: String,
    var y: Float,
)
