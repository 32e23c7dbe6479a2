package com.pelrafen.an4.ui.login

import android.app.Application
import com.google.gson.Gson
import com.pelrafen.an3.model.Server
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.utils.MyHttpServer
import java.net.ServerSocket
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J5: the TV's MyHttpServer answers `/ping` and hands the connection a phone posts to `/connection` to the login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvPairingTest {
    @Test
    fun connectionPostedByThePhoneReachesTheTv() {
        val port = ServerSocket(0).use { it.localPort }
        val received = ArrayBlockingQueue<ConnectionData>(1)
        val server = MyHttpServer(port) { received.add(it) }
        try {
            val http = OkHttpClient()
            val base = "http://127.0.0.1:$port"
            http.newCall(Request.Builder().url("$base/ping").build()).execute().use { assertEquals(200, it.code) }
            // The body the phone sends (MainModel.sendAuthToAndroidTvApp): the current connection as JSON.
            val sent = ConnectionData(local = ConnectionEntity(3, "Office", "http://root:root@127.0.0.1:8000/", Server.Origin.LOCAL, "6.0"))
            val body = Gson().toJson(sent).toRequestBody("application/json".toMediaType())
            http.newCall(Request.Builder().url("$base/connection").post(body).build()).execute().use { assertEquals(201, it.code) }
            assertEquals(sent, received.poll(5, TimeUnit.SECONDS))
        } finally {
            server.stop()
        }
    }
}
