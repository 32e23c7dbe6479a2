/*
 * Checks the next client's media and archive calls against a StandInServer the companion starts
 * once per class. The test first reads a live frame and the shapes of two built URLs. It then
 * reads the archive's depth, its intervals over the last four hours and its calendar. Last, it
 * fetches an archive frame one minute into the newest interval and checks that the frame carries
 * that time to the second.
 */
package com.pelrafen.an3.api.axxonnext

import android.app.Application
import com.pelrafen.an3.api.common.ThresholdLevel
import com.pelrafen.an3.model.archive.TimeInterval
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

/** Media of a next server (frames, URLs) and its archive (depth, intervals, calendar). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NextMediaTest {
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
    fun framesUrlsAndArchive() = runBlocking {
        val client = standIn.client().also { it.connect() }
        val camera = client.configuration().cameras().first { it.name == "Entrance" }
        val storage = camera.archives[0].id!!
        val media = client.media(camera.id, null, storage)

        val live = media.frameLive(240).first()
        assertEquals(0xFF.toByte(), live.imageBytes[0])
        assertTrue(client.mediaUrl().liveMjpeg(camera.id, 240, 5f).startsWith(standIn.url() + "live/media/"))
        assertTrue(client.mediaUrl().wsChannel("ws").startsWith("ws://127.0.0.1:"))

        val depth = client.archive().depth(camera.id, storage)
        // The archive must span more than a day: 24 * 3600_000 = 86,400,000 ms between begin and
        // end.
        assertTrue(depth.end - depth.begin > 24 * 3600_000L)
        // The window ends now and starts four hours earlier, 14,400,000 ms before.
        val last = TimeInterval.create(System.currentTimeMillis() - 4 * 3600_000L, System.currentTimeMillis())
        val intervals = client.archive().intervals(camera.id, last, 10, ThresholdLevel.Minute, storage)
        // Intervals must be non-empty and flagged complete; the newest one is used below.
        assertTrue(intervals.intervals.isNotEmpty() && intervals.isComplete)
        assertTrue(client.archive().calendar(camera.id, storage).isNotEmpty())

        // The requested time is one minute after the newest interval's begin; a begin of 1,000,000
        // gives 1,060,000.
        val time = intervals.intervals.last().begin + 60_000
        val frame = media.frameArchive(240, time, null).first()
        // Times are compared in whole seconds: integer division by 1000 drops the milliseconds, so
        // 1,060,250 and 1,060,900 both give 1060.
        assertEquals(time / 1000, frame.dateUtc / 1000)
    }
}
