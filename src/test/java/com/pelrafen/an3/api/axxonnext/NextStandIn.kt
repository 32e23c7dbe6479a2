package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.ClientBuilder
import com.pelrafen.an3.model.Server
import com.pelrafen.standin.StandInServer
import kotlinx.coroutines.runBlocking

/**
 * Builds the next client for the stand-in server through ClientBuilder, as the app does. Tests that
 * use it run under Robolectric: the client's libraries reach android.os.Build, which only
 * initialises there.
 */
fun StandInServer.client(user: String = "root", password: String = "root", tokenAuth: Boolean = false): AxxonNextClient = runBlocking {
    Server.setServerNameAliases(listOf("NextServer"), listOf())
    val server = Server.createLocal(1, url().replace("://", "://$user:$password@"))
    ClientBuilder().withUserAgent("test").useTokenAuthForDirectConnection(tokenAuth).buildNcheck(server) as AxxonNextClient
}
