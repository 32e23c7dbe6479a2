/*
 * Runs the next client against one StandInServer that the companion starts before the first test
 * and closes after the last, so both tests share that server and its command log. The first test
 * connects the way the app does, through ClientBuilder with credentials in the URL, and checks
 * what login sent and what configuration, groups, layouts and telemetry return. The second checks
 * that token login yields a token and that a wrong password is reported as an authentication
 * failure.
 */
package com.pelrafen.an3.api.axxonnext

import android.app.Application
import com.pelrafen.an3.api.common.ClientBuilder
import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an3.model.Server
import com.pelrafen.standin.StandInServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Connect to a next server and load its configuration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NextConnectTest {
    companion object {
        lateinit var standIn: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            standIn = StandInServer.start("next", 0)
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.close()
    }

    @Test
    fun connectsAndLoadsConfiguration() = runBlocking {
        Server.setServerNameAliases(listOf("NextServer"), listOf())
        val server = Server.createLocal(1, standIn.url().replace("://", "://root:root@"))
        // first() takes the first value of the connect flow; the !! fails the test if that value
        // is null.
        val client = ClientBuilder().withUserAgent("test").withDeviceId("device-1").connect(server).first()!!
        // The server's command log must hold exactly one auth.device command, and it must carry
        // the device id given to the builder.
        assertEquals("device-1", standIn.commands().named("auth.device").single().params()["device"])
        assertTrue(client.server.isAxxonNext())
        val cameras = client.configuration().cameras()
        // assertEquals on lists also checks the order in which the cameras come back.
        assertEquals(listOf("Entrance", "Parking", "Lobby", "Storeroom"), cameras.map { it.name }) // not Spare, not enabled
        assertEquals(setOf("Outdoor", "Indoor"), client.groups().groups()!!.map { it.name }.toSet())
        assertTrue(client.layouts()!!.layouts().any { it.name == "All cameras" && it.count == 3 })
        assertTrue(client.telemetry().hasTelemetry(cameras[0].id))
    }

    @Test
    fun tokenAuthLogsInAndWrongPasswordIsRefused() = runBlocking {
        assertTrue(standIn.client(tokenAuth = true).authentication().auth()!!.isNotEmpty())
        // runCatching keeps the thrown exception, and ConnectionError(error) maps it to a reason;
        // a connect that succeeds leaves error null, and the !! then fails the test.
        val error = runCatching { standIn.client(password = "wrong").connect() }.exceptionOrNull()
        assertEquals(ConnectionError.Reason.AUTH, ConnectionError(error!!).reason)
    }
}
