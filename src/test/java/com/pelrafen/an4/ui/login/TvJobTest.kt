package com.pelrafen.an4.ui.login

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.pelrafen.an3.model.Server
import com.pelrafen.an4.App
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.utils.StringUtils
import com.pelrafen.standin.StandInServer
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The app started from the TV launcher (MainActivityTV) waits on its login screen, announced over NSD; the
// connection a phone posts to its HTTP server (/ping, /connection) is stored and the TV opens that server's menu.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TvJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun phoneSendsTheConnection() = StandInServer.start("next", 0).use { server ->
        val app = ApplicationProvider.getApplicationContext<App>()
        compose.launchApp(app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!) {
            compose.settle { shown("Sign in on TV") }
            // what the phone's discovery finds: the service the TV registered, its port; the HTTP server is on the next
            val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
            val wanted = NsdServiceInfo().apply { serviceName = StringUtils.getDeviceName(); serviceType = "_vms_client_auth._tcp." }
            val port = nsd.getRegisteredServiceInfo(nsd.getRegistrationListener(wanted))!!.port + 1
            val http = OkHttpClient()
            http.newCall(Request.Builder().url("http://127.0.0.1:$port/ping").build()).execute().use { assertEquals(200, it.code) }
            // the body MainModel.sendAuthToAndroidTvApp posts: the phone's current connection
            val url = server.url().toHttpUrl().newBuilder().username("root").password("root").build().toString()
            val data = ConnectionData(local = ConnectionEntity(1L, "Office", url, Server.Origin.LOCAL, ""))
            val body = Gson().toJson(data).toRequestBody("application/json".toMediaType())
            http.newCall(Request.Builder().url("http://127.0.0.1:$port/connection").post(body).build()).execute()
                .use { assertEquals(201, it.code) }
            compose.settle { shown("NextServer 4.12.0.0") }
            assertTrue(shown("NextServer 4.12.0.0"))
            assertTrue(App.component.prefs().tvMode)
        }
    }
}
