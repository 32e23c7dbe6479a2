/*
 * Removes from the main state every Android TV connection whose url equals the given one. It
 * filters a mutable copy of the list, and a missing list is treated as empty.
 */
package com.pelrafen.an4.ui.main

import okhttp3.HttpUrl

class RemoveAndroidTvConnectionJob(
    private val model: MainModel,
    private val url: HttpUrl,
) {

    operator fun invoke() {
        val list = model.state.value?.androidTvConnections?.toMutableList()
            ?: mutableListOf()
        list.removeIf { it.url == url }
        model._state.value = model.state.value?.copy(
            androidTvConnections = list
        )
    }
}
