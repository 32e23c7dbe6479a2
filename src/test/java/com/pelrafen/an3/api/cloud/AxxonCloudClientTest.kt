package com.pelrafen.an3.api.cloud

import android.app.Application
import com.pelrafen.an3.api.common.CloudClientBuilder
import com.pelrafen.an3.model.cloud.OtpVerifyMS
import com.pelrafen.an3.model.cloud.dashboards.Period
import com.pelrafen.an3.utils.cache.DiskCache
import com.pelrafen.standin.StandInServer
import com.pelrafen.standin.cloud.CloudServer
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The cloud account through the app's cloud client, against the stand-in cloud and next server.
 * Under Robolectric: the client's libraries reach android.os.Build. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AxxonCloudClientTest {
    private lateinit var next: StandInServer
    private lateinit var cloud: StandInServer

    @Before
    fun start() {
        next = StandInServer.start("next", 0)
        cloud = StandInServer.start("cloud", 0)
        (cloud.kind() as CloudServer).setNextServer(next.url())
    }

    @After
    fun stop() {
        cloud.close()
        next.close()
    }

    private fun client() = CloudClientBuilder().withUserAgent("test").withUrl(cloud.url()).build()

    @Test
    fun signInWithOneTimeCodeThenDomainsAsServers() = runBlocking {
        val client = client()
        assertEquals("stand-in", client.about().branchName)
        val otp = assertThrows(IAxxonCloudClient.User.OtpRequestException::class.java) {
            runBlocking { client.login("otp@example.com", "secret") }
        }
        assertTrue(otp.loginResponse.hasMicrosoftOtpProvider())
        client.verifyOtp(OtpVerifyMS("otp@example.com", "123456"))

        // The access token ends: the first call gets 401, the client refreshes and repeats it.
        (cloud.kind() as CloudServer).expireAccessTokens()
        val servers = client.domains().servers()!!
        assertEquals(listOf("Office"), servers.map { it.name })
        // The domain's //vmscloud.local:PORT/ becomes the cloud's scheme and host with that port.
        assertEquals(next.url(), servers[0].url.toString())
        assertEquals(1_000_001L, servers[0].id)
    }

    @Test
    fun hiddenDomainsLeftOutAndWithoutTokensTheCallEndsIn401() = runBlocking {
        val client = client()
        client.login("user@example.com", "secret")
        // Domain 3 is not visible; domain 2 is offline, with no public URL to map.
        val servers = client.domains().servers()!!
        assertEquals(listOf("Office", "Warehouse"), servers.map { it.name })
        assertEquals(null, servers[1].url)
        client.user().logout()
        val error = assertThrows(HttpException::class.java) { runBlocking { client.domains().servers() } }
        assertEquals(401, error.code())
    }

    @Test
    fun cachedTimePeriodsExpireTwelveHoursAfterTheyWereStoredThoughReadMeanwhile() = runBlocking {
        val client = client()
        client.login("user@example.com", "secret")
        val context = RuntimeEnvironment.getApplication()
        val cache = DiskCache<List<Period>>(context, "period_values", 1024 * 1024)
        cache.put("timeperiods", emptyList())
        val entry = File(context.cacheDir, "period_values").listFiles()!!.single()
        fun hoursPass(hours: Long) = entry.setLastModified(entry.lastModified() - TimeUnit.HOURS.toMillis(hours))
        // Read at 11 hours the stored list is still fresh; at 13 it has expired and is fetched again.
        hoursPass(11)
        assertEquals(emptyList<Period>(), client.dashboards().timeperiods("en", cache))
        hoursPass(2)
        assertTrue(client.dashboards().timeperiods("en", cache).isNotEmpty())
    }
}
