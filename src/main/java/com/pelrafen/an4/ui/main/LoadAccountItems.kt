/*
 * Emits two lists in turn to the collector: first the cloud accounts from the database, then the
 * local servers. Each item is marked active when its id matches the stored preference.
 */
package com.pelrafen.an4.ui.main

import com.pelrafen.an3.model.Server
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class LoadAccountItems(private val model: MainModel) {

    suspend operator fun invoke(collector: FlowCollector<List<MainState.ListItem>>) {
        collector.emit(model.db.accounts().get().map {
            MainState.ListItem(it.id, it.username, it.url, true, model.prefs.cloudAccountId == it.id)
        })

        collector.emit(model.db.servers().get().orEmpty()
            .filter { it.origin == Server.Origin.LOCAL }
            .map {
                // A URL that fails to parse, or one with no user part, gives an empty username.
                val url = it.url.toHttpUrlOrNull()
                MainState.ListItem(it.id, it.name, url?.username ?: "", false, model.prefs.serverId == it.id)
            })
    }
}
