/*
 * Plays the StandInServer's first camera live through PlayerMJPEG and records what reaches its
 * listener. One test pumps the main looper until three images arrive. It checks that the images
 * are real bitmaps, that time updates never go backwards, that stopping leaves the player in
 * Pause, and that nothing was shared. The other test closes the server first and checks that
 * waiting is reported, then ended, with no image shown.
 */
package com.pelrafen.an4.utils.players

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.pelrafen.an3.api.axxonnext.client
import com.pelrafen.an3.utils.cache.BitmapCache
import com.pelrafen.an4.ui.edit_connection.waitFor
import com.pelrafen.an4.utils.mjpeg.BitmapVideoFrame
import com.pelrafen.standin.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerMJPEGTest {
    private val standIn = StandInServer.start("next", 0)

    @After
    fun stop() = standIn.close()

    /**
     * Keeps only what the assertions read; every other callback does nothing.
     */
    private class Recorder : PlayerMJPEG.Listener {
        val images = mutableListOf<Bitmap?>()
        val times = mutableListOf<Long>()
        // Stays empty unless urlToShare is called with a non-empty URL.
        var shared = ""
        var waiting = false
        override fun onStartPlayback() {}
        override fun onStopPlayback() {}
        override fun onWaiting(value: Boolean) { waiting = value }
        override fun onInfo(info: PlayerBase.Info) {}
        override fun onTimeUpdated(time: Long) { times += time }
        override fun urlToShare(url: String) { shared = url }
        override fun onImageOfBatch(bvf: BitmapVideoFrame, isLast: Boolean) {}
        override fun onImage(bitmap: Bitmap?, blurred: Boolean) { images += bitmap }
        override fun onNewSubtitles(subtitles: String) {}
        override fun onHasSubtitles(hasSubtitles: Boolean) {}
        override fun onHasSound(hasSound: Boolean) {}
        override fun playAudioSample(audioBytes: ByteArray) {}
    }

    // A player of the stand-in's first camera, over a connected client
    private fun player(recorder: Recorder): PlayerMJPEG {
        val client = standIn.client()
        runBlocking { client.connect() }
        val camera = client.configuration().cameras().first()
        val context = ApplicationProvider.getApplicationContext<Application>()
        return PlayerMJPEG(client, camera, BitmapCache(context, "test", 1024 * 1024), recorder)
    }

    // Live MJPEG from the stand-in next server, decoded to frames on the main thread
    @Test
    fun liveMjpegFramesReachTheListener() {
        val recorder = Recorder()
        val player = player(recorder)

        player.playLive()
        val deadline = System.currentTimeMillis() + 10_000
        // Frames are delivered through the main looper, so the loop idles it between short sleeps
        // until three images arrive or 10 s pass.
        while (recorder.images.size < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Stopping before the assertions keeps further callbacks from changing the lists while
        // they are read.
        player.stop()

        assertEquals(Player.State.Pause, player.state)
        assertTrue(recorder.images.size >= 3)
        assertTrue(recorder.images.all { it != null && it.width > 1 })
        // A list equal to its sorted copy means each time update was no earlier than the one
        // before.
        assertEquals(recorder.times.sorted(), recorder.times)
        assertEquals("", recorder.shared)
    }

    // a stream that fails ends the waiting state
    @Test
    fun failedStreamStopsWaiting() {
        val recorder = Recorder()
        val player = player(recorder)
        // With the server closed before playback, the stream request has nothing to connect to and
        // fails.
        standIn.close()

        player.playLive()
        // playLive reports waiting at once, before the failure is seen.
        assertTrue(recorder.waiting)
        waitFor { !recorder.waiting }
        player.stop()

        assertTrue(recorder.images.isEmpty())
    }
}
