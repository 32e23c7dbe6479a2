/*
 * Holds a connection choice as an optional local connection and an optional cloud account, and
 * builds one from a JSON body using Gson.
 */
package com.pelrafen.an4.ui.login

import com.pelrafen.an4.db.CloudAccountEntity
import com.pelrafen.an4.db.ConnectionEntity
import com.google.gson.Gson

data class ConnectionData(
    val local: ConnectionEntity? = null,
    val cloud: CloudAccountEntity? = null,
) {
    /**
     * True when either side is set, including when both are set.
     */
    val isNotEmpty: Boolean
        get() = local != null || cloud != null

    companion object {
        /** Reads the body that MyHttpServer's `/connection` receives. */
        fun fromJson(json: String): ConnectionData = Gson().fromJson(json, ConnectionData::class.java)
    }
}
