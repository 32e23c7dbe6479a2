/*
 * Display data for one counter widget; value starts at "-1" and loading at Idle.
 */
package com.pelrafen.an4.ui.dashboards.widgets.counter

import com.pelrafen.an4.ui.utils.Loading

data class CounterState(
    var id: String = "",
    var title: String = "",
    var subtitle: String = "",
    var value: String = "-1",
    val mark: Boolean = false,
    var loading: Loading = Loading.Idle,
)
