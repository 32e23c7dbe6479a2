package com.pelrafen.an3.api.intellect

import android.app.Application
import com.pelrafen.an3.api.common.ThresholdLevel
import com.pelrafen.an3.api.common.ClientBuilder
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.ServerKind
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.standin.StandInServer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The facets of an intellect server through ClientBuilder and IntellectClient, against the stand-in.
 * Under Robolectric: the client's libraries reach android.os.Build. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntellectClientTest {
    private lateinit var standIn: StandInServer

    @Before
    fun start() {
        standIn = StandInServer.start("intellect", 0)
        // This runs in @Before, so the aliases are set before client() or parseServerKind is
        // called in either test.
        Server.setServerNameAliases(listOf("NextServer"), listOf("IntellectServer"))
    }

    @After
    fun stop() = standIn.close()

    // The builder reads the kind from the version text and makes the client.
    private fun client(): IntellectClient = runBlocking {
        ClientBuilder().withUserAgent("test").buildNcheck(Server.createLocal(1, standIn.url().replace("http://", "http://admin:admin@")))
    } as IntellectClient

    @Test
    fun facetsOfAnIntellectServer() = runBlocking {
        val client = client()
        client.connect()
        assertEquals(listOf("CAM:1", "CAM:2", "CAM:3"), client.configuration().cameras().map { it.id })
        assertEquals(listOf("CAM:1", "CAM:2"), client.groups().getCamerasOfGroup("1")!!.map { it.id })
        assertEquals(listOf("CAM:1", "CAM:2"), client.layouts().camerasOfLayout("1"))
        // entitiesByLinkedObject exists only on the intellect configuration, so the cast is
        // needed; it maps a camera id to the ids of the objects linked to it.
        assertEquals(setOf("GRAY:1"), (client.configuration() as IntellectClient.Configuration).entitiesByLinkedObject["CAM:1"])

        val now = System.currentTimeMillis()
        // 86_400_000 ms is 24 hours, so the archive window is the last day up to now.
        val intervals = client.archive().intervals("CAM:1", TimeInterval.create(now - 86_400_000, now), 100, ThresholdLevel.Minute, "")
        assertTrue(intervals.intervals.isNotEmpty())
        assertTrue(client.media("CAM:1").frameLive(240).first().imageBytes.isNotEmpty())
        // take(3) ends the otherwise open live stream after three frames, and withTimeout turns a
        // stalled stream into a failure instead of a hang.
        val frames = withTimeout(10_000) { client.media("CAM:1").videoLive(240, 5f, "").take(3).toList() }
        assertEquals("Entrance", frames.last().subtitles?.get(0))

        val telemetry = client.telemetry()
        telemetry.init("CAM:1", 100)
        telemetry.presetGo(1)
        assertNotNull(standIn.commands().await("ptz.go_preset", 5_000))

        val audio = client.audio("CAM:1")
        assertEquals("AudioDevice:1", audio.microphone())
        assertEquals("AudioDevice:2", audio.speaker())

        // a page of one event of the camera, though newer events of other objects come first
        assertEquals("ALARM_END", client.events().detectors(now - 86_400_000, now, 0, 1, "CAM:1", "", null).single().type)

        val channel = client.events().eventsChannel()
        // The listener starts before the channel connects and before the action runs, so the event
        // raised by executeAction cannot be missed.
        val event = async { withTimeout(10_000) { channel.listen(false).first() } }
        val connected = CompletableDeferred<Unit>()
        // The first emission of the connection flow completes `connected`, and the action is only
        // executed after that.
        val connection = channel.connection().onEach { connected.complete(Unit) }.launchIn(this)
        withTimeout(10_000) { connected.await() }
        val actions = client.actions().objectActions()!!
        assertEquals(listOf("REC", "REC_STOP"), actions.getActions("CAM:1").map { it.id })
        assertTrue(actions.executeAction("CAM:1", "REC"))
        assertEquals("ACTION_EXECUTED", event.await().type)
        // The collection was launched into the runBlocking scope, and runBlocking waits for its
        // children, so it is cancelled here before the test body ends.
        connection.cancel()

        // With a page size of 10 instead of 1, the camera's events are queried again after the
        // action has run.
        assertFalse(client.events().detectors(now - 86_400_000, now, 0, 10, "CAM:1", "", null).isEmpty())
        assertEquals("Office", client.floorPlan().plans().first().first().name)
        assertEquals(2, client.face()!!.persons(10)!!.size)
    }

    @Test
    fun kindIsReadFromTheVersionText() {
        // Both a slash and a space after the name are accepted, and an unrecognised name yields
        // Unknown.
        assertEquals(ServerKind.Intellect, Server.parseServerKind("IntellectServer/4.11.3.0"))
        assertEquals(ServerKind.Intellect, Server.parseServerKind("Intellect 4.10.0.0"))
        assertEquals(ServerKind.AxxonNext, Server.parseServerKind("NextServer 4.12.0.0"))
        assertEquals(ServerKind.Unknown, Server.parseServerKind("OtherServer/1.0"))
    }
}
