/*
 * Gson-mapped server and link URLs, all defaulting to empty, where demo servers may arrive singly
 * or as a list.
 */
package com.pelrafen.an4.utils.app_settings

import com.google.gson.annotations.SerializedName

data class Urls(
    @SerializedName("cloud_server")
    val cloud: String = "",
    @SerializedName("demo_server")
    val demoServer: String = "",
    @SerializedName("demo_servers")
    val demoServers: List<String> = emptyList(),
    @SerializedName("privacy_policy")
    val privacy: String = "",
    @SerializedName("support")
    val support: String = "",
){
    /**
     * Falls back to the single demoServer, so the returned list is never empty.
     */
    fun getDemoServerUrls(): List<String> {
        return if (demoServers.isEmpty()) listOf(demoServer) else demoServers
    }
}
