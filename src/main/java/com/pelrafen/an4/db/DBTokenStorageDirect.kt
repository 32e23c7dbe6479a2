/*
 * Adapts a stored connection to the token storage interface. Only the access token is persisted,
 * in the connection's token column; the other properties live in memory on this instance.
 */
package com.pelrafen.an4.db

import com.pelrafen.an3.api.cloud.TokenStorage
import com.pelrafen.an3.model.cloud.LoginProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class DBTokenStorageDirect(val db : ConnectionsDao, override var id: Long) : TokenStorage {

    override var accessToken: String
        get() {
            // runBlocking on the IO dispatcher holds the calling thread until the query ends.
            return runBlocking(Dispatchers.IO) {
                db.getSync(id)?.token ?: ""
            }
        }
        set(value) {
            runBlocking(Dispatchers.IO) {
                val server = db.getSync(id)
                if (server != null) {
                    db.put(server.copy(token = value))
                }
            }
        }

    override var refreshToken: String = ""
    override var loginProvider: LoginProvider = LoginProvider.Unknown
    override var username: String = ""
    override var avatarUrl: String = ""

}
