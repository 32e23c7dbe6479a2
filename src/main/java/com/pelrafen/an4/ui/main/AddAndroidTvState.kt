/*
 * Appends one TV connection to the model's state list.
 */
package com.pelrafen.an4.ui.main

import kotlinx.coroutines.CoroutineScope

class AddAndroidTvState(
    private val model: MainModel,
    private val tvItem: MainState.ListItemTV,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val list = model.state.value?.androidTvConnections
            ?.toMutableList()
            ?: mutableListOf()
        list.add(tvItem)
        // distinctBy keeps the earlier entry for each name, so a repeated name leaves the list
        // unchanged.
        model._state.value = model.state.value?.copy(androidTvConnections = list.distinctBy { it.name })
    }
}
