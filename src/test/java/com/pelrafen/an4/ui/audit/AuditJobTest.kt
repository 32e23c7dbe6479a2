package com.pelrafen.an4.ui.audit

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.openFromProfile
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The profile's audit entry shows the stand-in server's audit log of its host; a log with no entries shows the
// empty view, and a reload with the server gone the no-connection view.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AuditJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun showsTheAuditLog() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
        compose.launchApp {
            compose.openFromProfile("Audit")
            // the stand-in's entry of the last 15 minutes, on the server's first host
            compose.settle { shown("Camera viewed") }
            assertTrue(shown("Camera viewed"))
        }
    }

    @Test
    fun showsEmptyAndFailedLoads() {
        // a server whose audit log holds nothing
        val data = StandInServer.loadData("next", null).apply { remove("audit") }
        val file = File.createTempFile("next", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        StandInServer.start("next", 0, file.toPath()).use { server ->
            storeDirectConnection(server.url(), "root", "root")
            compose.launchApp {
                compose.openFromProfile("Audit")
                compose.settle { shown("No events yet") }
                assertTrue(shown("No events yet"))
                server.close()
                // pull to refresh
                compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeDown() }
                compose.settle { shown("Connection failed") }
                assertTrue(shown("Connection failed"))
            }
        }
    }
}
