/*
 * Runs MediaExporter against the StandInServer. It exports ten seconds of the first camera's
 * video, ending a minute ago, into the app cache. It then pumps the main looper until onSuccess or
 * a 15 s deadline. It checks that the listener saw started and then preparing, that the result is
 * the file's URI with content, and that the server got a single export.start command.
 */
package com.pelrafen.an4.utils.media_export

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.pelrafen.an3.api.axxonnext.client
import com.pelrafen.standin.StandInServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaExporterTest {
    private val standIn = StandInServer.start("next", 0)

    @After
    fun stop() = standIn.close()

    // The exporter the service runs: start on the server, poll its status, download the file
    @Test
    fun exportIsPreparedOnTheServerThenDownloaded() {
        val client = standIn.client()
        runBlocking { client.connect() }
        val camera = client.configuration().cameras().first()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val file = File(context.cacheDir, "export.mp4")
        val events = mutableListOf<String>()
        var result: Uri? = null
        val listener = object : MediaExport.Listener {
            override fun onStarted() { events += "started" }
            // Progress may be reported any number of times, so it is logged once; the expected
            // list does not then depend on how many status polls the server answers.
            override fun onPreparing(percent: Int) { if ("preparing" !in events) events += "preparing" }
            override fun onDownloading(percent: Int, bytesRead: Long, contentLength: Long) {}
            override fun onSuccess(uri: Uri) { result = uri }
            // A failure is logged by its reason name, so the events assertion shows which reason
            // made the export fail.
            override fun onFailed(reason: MediaExport.ErrorReason, message: String) { events += reason.name }
        }
        // The window is [end − 10 s, end], with end one minute before now.
        val end = System.currentTimeMillis() - 60_000
        MediaExporter(context.contentResolver, client, listener, camera.id, file)
            .start(MediaExport.Type.VIDEO, MediaExport.FileFormat.mp4, end - 10_000, end, "", exportToCache = true)

        val deadline = System.currentTimeMillis() + 15_000
        // Callbacks queued on the main looper run only when the test idles it. The loop therefore
        // alternates idling with short sleeps and stops at success or after 15 s; a timeout leaves
        // result null and fails the next assertion.
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(Uri.fromFile(file), result)
        assertEquals(listOf("started", "preparing"), events)
        assertTrue(file.length() > 0)
        // Exactly one start command shows that polling the status never started the export again.
        assertEquals(1, standIn.commands().named("export.start").size)
    }
}
