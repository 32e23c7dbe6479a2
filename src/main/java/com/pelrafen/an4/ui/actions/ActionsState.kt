/*
 * Bundles the actions screen state: loaded macro actions, marked action ids, execution progress,
 * and the filter and search settings.
 */
package com.pelrafen.an4.ui.actions

import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an4.ui.utils.Loading

/**
 * As a data class it gets copy, which makes a new state with one field changed and the rest kept.
 */
data class ActionsState(
    var actions: List<MacroAction> = emptyList(),
    var actionMarkedIds: List<String> = emptyList(),
    val executing: Loading = Loading.Idle,
    val showActionFilters: Boolean = false,
    val onlyUserDefined: Boolean = false,
    val onlyAddedToMenu: Boolean = false,
    val search: String = "",
)
