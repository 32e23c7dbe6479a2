package com.pelrafen.an4

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrafen.an3.api.common.CloudClientBuilder
import com.pelrafen.an3.model.Server
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.start.guardHostThreads
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Test helpers for jobs run from the app's start: App.onCreate has run (Robolectric starts the manifest's
// application), the launcher intent opens MainActivity.

/** Effects run after their frame, as on a device (by default the test rule runs them inside composition). */
@OptIn(ExperimentalTestApi::class)
fun appComposeRule() = createEmptyComposeRule(StandardTestDispatcher())

/** Opens the launcher activity and runs [steps] while it is shown. */
fun ComposeTestRule.launchApp(steps: () -> Unit) {
    val app = ApplicationProvider.getApplicationContext<App>()
    launchApp(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, steps)
}

/** Opens the activity of [intent] (a link, a share, a notification, the TV launcher) and runs [steps] while it is shown. */
fun ComposeTestRule.launchApp(intent: Intent, steps: () -> Unit) {
    guardHostThreads()
    ActivityScenario.launch<Activity>(intent).use {
        settle()
        steps()
    }
}

/** Lets frames pass, with real time for the network, until [done] holds (or about 30 s); with no [done], about 10 s. */
fun ComposeTestRule.settle(done: (() -> Boolean)? = null) {
    for (i in 0 until if (done == null) 100 else 300) {
        mainClock.advanceTimeByFrame()
        waitForIdle()
        if (i > 0 && done?.invoke() == true) return
        Thread.sleep(100)
    }
}

/** [settle], with 100 ms of the main looper's clock a frame, for what waits on a delay there (a `delay` on Dispatchers.Main). */
fun ComposeTestRule.settleOnLooperTime(done: () -> Boolean) = settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

/** Opens the screen [name] from the profile screen's list of the server's other screens, once it is listed. */
fun ComposeTestRule.openFromProfile(name: String) {
    settle { onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText(name).performScrollTo().performClick()
}

/** Stores a direct connection, as the login screen does, and makes it the current one; returns its id. */
fun storeDirectConnection(url: String, user: String, password: String, name: String = "Stand-in"): Long {
    val withUser = url.toHttpUrl().newBuilder().username(user).password(password).build().toString()
    thread { App.component.db().servers().put(ConnectionEntity(1L, name, withUser, Server.Origin.LOCAL, "")) }.join()
    App.component.prefs().serverId = 1L
    return 1L
}

/** Stores a cloud account signed in at [url], as the login screen stores it, and makes it the current one; returns its id. */
fun storeCloudAccount(url: String, user: String, password: String): Long {
    val prefs = App.component.prefs()
    prefs.cloudUrl = url
    val id = runBlocking(Dispatchers.IO) {
        val tokens = CloudClientBuilder().withUserAgent("test").withUrl(url).build().apply { login(user, password) }.tokenStorage
        App.component.db().accounts().put(url, user, accessToken = tokens.accessToken, refreshToken = tokens.refreshToken)
    }
    prefs.cloudAccountId = id
    prefs.serverId = -1L
    return id
}
