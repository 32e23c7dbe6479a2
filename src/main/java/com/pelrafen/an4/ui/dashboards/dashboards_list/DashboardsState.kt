/*
 * Holds the dashboards list screen's state: the fetched items, their distinct tags, the chosen
 * tags, the search text, and separate progress for the list and its values.
 */
package com.pelrafen.an4.ui.dashboards.dashboards_list

import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an4.ui.utils.Loading

data class DashboardsState(
    var items: List<Dashboard> = listOf(),
    val tags: List<String> = listOf(),
    val tagsChosen: List<String> = listOf(),
    var unauthorized: Boolean = false,
    var searchInput: String = "",

    var loading: Loading = Loading.Idle,
    var valuesLoading: Loading = Loading.Idle
)
