package com.pelrafen.an4.ui.pushes

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J37: the profile's push notifications entry subscribes this device on the stored next server; the background
// updates entry lists the server's cameras and keeps the chosen one.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NotificationsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun subscribesToPushes() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.settle { shown("Push notifications") }
            compose.onNodeWithText("Push notifications").performClick()
            compose.settle { shown("Subscribe") }
            compose.onNodeWithText("Subscribe").performClick()
            assertNotNull(server.commands().await("push.register", 5000))
            compose.settle { shown("Unsubscribe") }
            assertTrue(shown("Subscribed to notifications"))
        }
    }

    @Test
    fun choosesACameraForBackgroundUpdates() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.settle { shown("Background updates") }
            compose.onNodeWithText("Background updates").performClick()
            compose.settle { shown("All cameras (4)") }
            compose.onNodeWithText("All cameras (4)").performClick()
            compose.settle { shown("2. Parking") }
            compose.onNodeWithText("2. Parking").performClick()
            compose.settle { shown("1 / 4") }
            assertTrue(shown("1 / 4"))
        }
    }
}
