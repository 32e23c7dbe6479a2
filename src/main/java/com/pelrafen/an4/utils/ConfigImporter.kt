/*
 * Imports a JSON array of server URL strings into the connections store and exports the stored
 * direct connections back as a JSON array of share URIs. readSettings wraps importServers so any
 * thrown exception becomes false. importServers parses the input, strips a prefix from each URL,
 * skips URLs already known and inserts the rest with ids above the current maximum.
 */
package com.pelrafen.an4.utils

import com.pelrafen.an3.model.Server
import com.pelrafen.an4.db.ConnectionsDao
import com.google.gson.Gson
import timber.log.Timber

class ConfigImporter(private val connectionsDao: ConnectionsDao) {
    private val gson: Gson = Gson()
    private val serverUrlPrefix = "serverurl"

    suspend fun readSettings(content: String?): Boolean {
        return try {
            importServers(content)
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    private suspend fun importServers(content: String?): Boolean {
        if (content.isNullOrEmpty()) {
            Timber.e("cant import connections: content is empty")
            return false
        }
        Timber.d(content)
        val urls: List<String> = try {
            // A JSON null literal yields null; throwing here sends it to the same false return as
            // malformed JSON.
            gson.fromJson<List<String>?>(content, ReadServersListTypeToken().type)
                ?: throw Exception("cant import connections: showError parsing input json")
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }
        Timber.d("urls size=%s", urls.size.toString())
        // New ids continue from the highest stored id: with ids 3 and 7 stored, the first new
        // server gets 8 and the next 9, and an empty store starts at 1.
        var latestId: Long = connectionsDao.getDirects().orEmpty().maxByOrNull { it.id }?.id ?: 0
        val currentServers: MutableSet<String> = connectionsDao.getDirects().orEmpty().map { it.url }.toMutableSet()

        urls.forEach {
            // replaceFirst removes only the first occurrence of the prefix, wherever it appears in
            // the string.
            val newServer = it.replaceFirst(serverUrlPrefix, "")
            // add returns false for URLs already stored or seen earlier in this input, so
            // duplicates are not inserted and do not consume an id.
            if (currentServers.add(newServer)) {
                val newEntity = Server.createLocal(++latestId, newServer).toServerEntity()
                val idx = connectionsDao.put(newEntity)
                Timber.d("add server: %d %s", idx, newEntity.toString())
            } else {
                Timber.d("server already in list: %s", it)
            }
        }
        return true
    }

    suspend fun makeExportString(): String {
        return gson.toJson(
            connectionsDao.getDirects().orEmpty().map {
                // Each stored connection is rebuilt as a local Server carrying its url and name,
                // so that its shareUri can be serialized.
                val newServer = Server.createLocal(Server.INVALID_ID, it.url)
                newServer.name = it.name
                newServer.shareUri.toASCIIString()
            }
        )
    }
}
