/*
 * One last-value widget's id, title, shown text and loading status.
 */
package com.pelrafen.an4.ui.dashboards.widgets.last_value

import com.pelrafen.an4.ui.utils.Loading

data class LastValueState(
    var id: String = "",
    var title: String = "",
    var value: String = "",
    var loading: Loading = Loading.Idle
)
