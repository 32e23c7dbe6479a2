/*
 * Unlike the other next tests, these need no StandInServer and no Robolectric runner. Each one
 * builds a Server from a URL and a version string, or hands an exception to ConnectionError. Only
 * the redirect test opens a socket, using the JDK's HttpServer on a free local port that answers
 * every path with a 302.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.ApiServiceFactory
import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.sun.net.httpserver.HttpServer
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** The rules the next client rests on: version gates, server time text, archive URL order, errors. */
class NextRulesTest {
    /**
     * Setting version runs the product-name check, which is why server("OtherServer …") throws in
     * versionGates; the aliases are set first so that NextServer is recognised. The address is
     * never contacted by these tests.
     */
    private fun server(version: String) = Server.createLocal(1, "http://127.0.0.1:1").also {
        Server.setServerNameAliases(listOf("NextServer"), listOf())
        it.version = version
    }

    @Test
    fun versionGates() {
        assertTrue(server("NextServer 4.12.0.0").canUseTokenAuth())
        assertFalse(server("NextServer 4.6.2.0").canUseTokenAuth())
        // A version of the renumbered line (below 3.0) is rebased onto 4.5.10.594 first.
        assertTrue(server("NextServer 1.2.0.0").isVersionGreaterOrEqualTo("4.6.3.0"))
        // The ConnectionError comes out of server() itself, from the version assignment, so
        // runCatching wraps the whole call.
        val error = runCatching { server("OtherServer 4.12.0.0") }.exceptionOrNull() as ConnectionError
        assertEquals(ConnectionError.Reason.VERSION, error.reason)
    }

    @Test
    fun serverTimeText() {
        // The fraction .5 is read as 500 ms, and formatting writes it back with three digits as
        // .500.
        assertEquals(1577880000500L, AxxonNextDateTime("20200101T120000.5").dateUtc)
        assertEquals("20200101T120000.500", AxxonNextDateTime.from(1577880000500L).toString())
    }

    @Test
    fun archiveUrlsPutTheEarlierTimeLastOnlyBeforeTheNewBackend() {
        val newer = AxxonNextClient.TimeHolder(server("NextServer 4.12.0.0"), 1000, 2000)
        val older = AxxonNextClient.TimeHolder(server("NextServer 4.0.9.0"), 1000, 2000)
        // Both go into ".../{endTime}/{beginTime}" as (begin = from, end = to).
        assertEquals(listOf(2000L, 1000L), listOf(newer.from.dateUtc, newer.to.dateUtc))
        assertEquals(listOf(1000L, 2000L), listOf(older.from.dateUtc, older.to.dateUtc))
    }

    @Test
    fun failuresMapToConnectionErrors() {
        // reason() wraps the exception in a ConnectionError only to read the Reason chosen from
        // its type or HTTP status.
        fun reason(e: Throwable) = ConnectionError(e).reason
        assertEquals(ConnectionError.Reason.HOST, reason(UnknownHostException()))
        assertEquals(ConnectionError.Reason.TIMEOUT, reason(SocketTimeoutException()))
        assertEquals(ConnectionError.Reason.CONNECT, reason(ConnectException()))
        // A 401 response wrapped in retrofit's HttpException maps to AUTH.
        assertEquals(ConnectionError.Reason.AUTH, reason(HttpException(Response.error<Any>(401, "".toResponseBody()))))
    }

    @Test
    fun redirectIsReportedWithItsTarget() = runBlocking {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 302 with a relative Location of /next/ and no body, which is what the
        // length -1 means.
        http.createContext("/") { it.responseHeaders.add("Location", "/next/"); it.sendResponseHeaders(302, -1); it.close() }
        http.start()
        try {
            val server = Server.createLocal(1, "http://127.0.0.1:${http.address.port}/")
            // createTextService builds a Product service for the server, and version() is its one
            // request here.
            val probe = ApiServiceFactory().withServer(server).createTextService(ClientApi.Product::class.java)
            val error = runCatching { probe.version() }.exceptionOrNull() as ConnectionError
            assertEquals(ConnectionError.Reason.REDIRECT, error.reason)
            assertEquals("http://127.0.0.1:${http.address.port}/next/", error.data)
        } finally {
            // stop(0) shuts the server down without waiting; it sits in finally so that a failed
            // assertion still frees the port.
            http.stop(0)
        }
    }
}
