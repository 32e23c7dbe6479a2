package com.pelrafen.an4.ui.pushes

import android.Manifest
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.espresso.Espresso
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.pelrafen.an4.App
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.openFromProfile
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The profile's push notifications entry subscribes this device on the stored next server, and on an intellect
// server; the background updates entry's switch starts the events updater service.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NotificationsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Push notifications' Subscribe, from the profile: the stand-in [server] records this device's registration. */
    private fun subscribes(server: StandInServer) {
        compose.openFromProfile("Push notifications")
        // Subscribe is matched only while enabled, so the tap does not land on a button that is
        // still disabled.
        val subscribe = hasText("Subscribe") and isEnabled()
        compose.settle { compose.onAllNodes(subscribe).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(subscribe).performClick()
        // Both must hold: the server has the registration, and the screen has switched to
        // Unsubscribe.
        compose.settle { server.commands().named("push.register").isNotEmpty() && shown("Unsubscribe") }
        assertTrue(shown("Subscribed to notifications"))
        // Exactly one registration, so a repeated or retried subscribe fails the test.
        assertEquals(1, server.commands().named("push.register").size)
    }

    @Test
    fun subscribesAndStartsTheUpdater() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        val app = ApplicationProvider.getApplicationContext<App>()
        // Granted on the application's shadow before launchApp, so the permission is already held
        // when the app starts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.launchApp {
            subscribes(server)
            // Returns to the profile screen so the next entry can be opened from it.
            Espresso.pressBack()
            compose.openFromProfile("Background updates")
            // The switch is found by its role, as it has no text of its own to match.
            val switch = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)
            compose.settle { compose.onAllNodes(switch).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(switch).performClick()
            // Kept outside the settle lambda, so services drained on earlier passes are still
            // counted on later ones.
            val started = mutableListOf<String?>()
            compose.settle {
                // nextStartedService hands out each started intent once and returns null when none
                // are left, which ends the sequence. An intent without a component adds a null
                // name.
                generateSequence { shadowOf(app).nextStartedService }.forEach { started += it.component?.className }
                EventUpdaterService::class.java.name in started
            }
            // The list of started services in the message shows what ran instead, if the updater
            // is missing.
            assertTrue(started.toString(), EventUpdaterService::class.java.name in started)
        }
    }

    /** The intellect client's own push calls (IntellectClient.pushes): its menu offers them too. */
    @Test
    fun subscribesOnAnIntellectServer() = StandInServer.start("intellect", 0).use { server ->
        storeDirectConnection(server.url(), "admin", "admin")
        // The same permission grant as the next-server test, made before launch. Only the
        // subscription is checked on this server.
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.launchApp { subscribes(server) }
    }
}
