/*
 * Each test starts a StandInServer of kind "next" on port 0, closes it through use when done, and
 * runs the app inside launchApp. The cloud login also starts one of kind "cloud" and points it at
 * the first with setNextServer. Fields are found by test tag and filled with
 * performTextReplacement, and each step waits through settle for a text or a tab count before
 * asserting. Database and prefs values from App.component are read on a separate thread that is
 * joined, so the local var holds the result before the assert.
 */
package com.pelrafen.an4.ui.login

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.pelrafen.an4.App
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.standin.StandInServer
import com.pelrafen.standin.cloud.CloudServer
import kotlin.concurrent.thread
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The login screen the app starts on, against the stand-in next and cloud servers; a wrong password is
// refused, a login ends on the server's menu (the profile with the server's version, and the navigation bar's tabs).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LoginJobTest {
    @get:Rule
    val compose = appComposeRule()

    /**
     * Counts matches instead of asserting, so it can serve as a settle condition without throwing
     * while the text is still absent; the match is on the whole text.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun tabs() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).fetchSemanticsNodes().size

    @Test
    fun logsInToAServerDirectly() = StandInServer.start("next", 0).use { server ->
        compose.launchApp {
            // The screen opens on the cloud fields; this switches to the direct form, whose fields
            // appear later, hence the wait below.
            compose.onNodeWithText("Direct connection").performClick()
            compose.settle { compose.onAllNodesWithTag("urlDirect").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("urlDirect").performTextReplacement(server.url())
            compose.onNodeWithTag("userDirect").performTextReplacement("root")
            compose.onNodeWithTag("paswDirect").performTextReplacement("wrongpass")
            // the password is masked until its eye is tapped
            val typed = { compose.onNodeWithTag("paswDirect").fetchSemanticsNode().config[SemanticsProperties.EditableText].text }
            // Nine bullets, one per character of "wrongpass".
            assertEquals("•••••••••", typed())
            // The eye is a clickable child inside the password field; the unmerged tree is needed
            // to reach it as its own node.
            compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("paswDirect")), useUnmergedTree = true).performClick()
            compose.settle { typed() == "wrongpass" }
            assertEquals("wrongpass", typed())
            // a wrong password is refused by the server's connection test, and nothing is stored
            compose.onNodeWithTag("login").performClick()
            compose.settle { shown("Wrong user name or password") }
            compose.onNodeWithText("Wrong user name or password").assertExists()
            // Starts at -1 rather than 0, so the assert fails if the thread never assigns.
            var stored = -1
            thread { stored = App.component.db().servers().count() }.join()
            assertEquals(0, stored)
            compose.onNodeWithTag("paswDirect").performTextReplacement("root")
            compose.onNodeWithTag("login").performClick()
            // Both conditions are needed, since the version text and the six tabs can appear at
            // different moments after login.
            compose.settle { shown("NextServer 4.12.0.0") && tabs() == 6 }
            assertEquals(6, tabs())
            var url = ""
            thread { url = App.component.db().servers().getSync(App.component.prefs().serverId)!!.url }.join()
            assertEquals("root@127.0.0.1:${server.port()}", url.toHttpUrl().run { "$username@$host:$port" })
        }
    }

    @Test
    fun logsInThroughTheCloud() = StandInServer.start("next", 0).use { next ->
        StandInServer.start("cloud", 0).use { cloud ->
            (cloud.kind() as CloudServer).setNextServer(next.url())
            compose.launchApp {
                compose.onNodeWithTag("urlCloud").performTextReplacement(cloud.url())
                compose.onNodeWithTag("userCloud").performTextReplacement("otp@example.com")
                compose.onNodeWithTag("paswCloud").performTextReplacement("secret")
                compose.onNodeWithTag("login").performClick()
                // After the password, the cloud asks for a one-time code in a field that appears
                // only then.
                compose.settle { compose.onAllNodesWithTag("otpCode").fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithTag("otpCode").performTextReplacement("123456")
                // the account's online domain is connected: its next server's menu shows
                compose.settle { shown("otp@example.com") && shown("NextServer 4.12.0.0") && tabs() == 6 }
                compose.onNodeWithText("otp@example.com").assertExists()
                assertEquals(6, tabs())
                // Both sides are parsed, so they are compared as HttpUrl values rather than raw
                // strings.
                assertEquals(cloud.url().toHttpUrl(), App.component.prefs().cloudUrl.toHttpUrl())
            }
        }
    }
}
