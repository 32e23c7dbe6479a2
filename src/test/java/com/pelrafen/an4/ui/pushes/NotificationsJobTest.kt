package com.pelrafen.an4.ui.pushes

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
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

// J37: the profile's push notifications entry subscribes this device on the stored next server.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NotificationsJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun subscribesToPushes() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.settle { shown("Push notifications") }
            compose.onNodeWithText("Push notifications").performClick()
            val subscribe = hasText("Subscribe") and isEnabled()
            compose.settle { compose.onAllNodes(subscribe).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(subscribe).performClick()
            assertNotNull(server.commands().await("push.register", 5000))
            compose.settle { shown("Unsubscribe") }
            assertTrue(shown("Subscribed to notifications"))
        }
    }
}
