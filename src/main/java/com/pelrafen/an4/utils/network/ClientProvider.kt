/*
 * Supplies Client flows for stored servers. The server record is read from the Room database and
 * passed, with this provider, to ServerConnectionSetup on the IO dispatcher. drop clears a
 * server's HTTP cache and tells the client builder to forget its id.
 */
package com.pelrafen.an4.utils.network

import com.pelrafen.an3.api.cloud.IAxxonCloudClient
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.common.HttpCacheFactory
import com.pelrafen.an3.api.common.IClientBuilder
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.utils.Prefs

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn

import unnamed.ServerConnectionSetup

class ClientProvider @Inject constructor(
    val prefs: Prefs,
    val clientBuilder: IClientBuilder,
    val db: RoomDB,
    val httpCacheFactory: HttpCacheFactory,
    val cloudClient: IAxxonCloudClient
) {
    fun drop(id: Long) {
        httpCacheFactory.build(id).evictAll()
        clientBuilder.forget(id)
    }

    // serverId == -1 means the last used server
    fun get(serverId: Long): Flow<Client> {
        // -1 is replaced by the server id stored in prefs; any other id is used as is.
        val id = if (serverId == -1L) prefs.serverId else serverId
        // filterNotNull skips emissions with no server row, so the flow waits instead of failing.
        // flatMapConcat completes each setup flow before it handles the next record update.
        return db.servers().get(id)
            .filterNotNull()
            .flatMapConcat { ServerConnectionSetup(it, id, this) }
            .flowOn(Dispatchers.IO)
    }

    fun getLast(): Flow<Client> {
        return get(prefs.serverId)
    }
}
