package com.pelrafen.an3.api.axxonnext

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.ApiServiceFactory
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.axxonnext.ServerVersion
import com.pelrafen.standin.StandInServer
import kotlinx.coroutines.runBlocking

/**
 * Connects to the stand-in next server the way ClientBuilder.buildNcheck does (ClientBuilder stays
 * out of the build until the intellect client exists): version probe, then the next client. Tests
 * that use it run under Robolectric: the client's libraries reach android.os.Build, which only
 * initialises there.
 */
fun StandInServer.client(user: String = "root", password: String = "root", tokenAuth: Boolean = false): AxxonNextClient = runBlocking {
    Server.setServerNameAliases(listOf("NextServer"), listOf())
    val server = Server.createLocal(1, url().replace("://", "://$user:$password@"))
    val factory = ApiServiceFactory().withServer(server).withUserAgent("test").useTokenAuthForDirectConnection(tokenAuth)
    val text = factory.createTextService(ClientApi.Product::class.java).version()
    server.version = try {
        Gson().fromJson(text, ServerVersion::class.java).version
    } catch (e: JsonSyntaxException) {
        text!!
    }
    AxxonNextClient(server, factory, false)
}
