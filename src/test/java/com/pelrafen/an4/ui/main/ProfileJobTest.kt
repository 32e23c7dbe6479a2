/*
 * Each test stores connections or a cloud account before launchApp, then drives the profile
 * through visible texts, menus and dialogs. It checks both the screen and what the database and
 * prefs hold. The helpers chain: accounts opens the dialog through accountAction, and rowMenu acts
 * on a row once that dialog is open. store, stored and visible touch App.component on a separate
 * thread joined before returning, with runBlocking for the calls that need a coroutine. The
 * failed-connection tests free a port by closing a StandInServer, then start another on that port
 * to bring the server back.
 */
package com.pelrafen.an4.ui.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import com.pelrafen.an4.ui.utils.NavTarget
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.pelrafen.an3.model.Server
import com.pelrafen.an4.App
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeCloudAccount
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.cloud.CloudServer
import com.pelrafen.standin.StandInServer
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The profile screen of stored connections to the stand-in next server: its account actions menu
// (rename, export, remove), the accounts dialog's rows (switch, edit, share) and the menu's edit mode; a cloud
// account's domains; a connection that fails, and its Reconnect.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileJobTest {
    @get:Rule
    val compose = appComposeRule()

    /**
     * Matches the whole text, unlike the substring match of other tests, so "Account" does not
     * match "Account actions".
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Stores direct connections (id to name) to [server], as the login screen does; the first is the current one. */
    private fun store(server: StandInServer, vararg names: Pair<Long, String>) {
        // One builder with user and password root is reused for every name.
        val url = server.url().toHttpUrl().newBuilder().username("root").password("root")
        // Each row's URL gets the fragment name=<name>, e.g. "#name=Office", so rows to the same
        // server still differ; the join makes the rows written before prefs change.
        thread { names.forEach { (id, name) -> App.component.db().servers().put(ConnectionEntity(id, name, url.fragment("name=$name").build().toString(), Server.Origin.LOCAL, "")) } }.join()
        // The first pair's id becomes the current connection; with no pairs, first() throws.
        App.component.prefs().serverId = names.first().first
    }

    private fun stored(): List<String> {
        var names = listOf<String>()
        // orEmpty turns a null list into an empty one, and sorting makes the result independent of
        // row order, e.g. [Attic, Office].
        thread { names = runBlocking { App.component.db().servers().getDirects().orEmpty().map { it.name }.sorted() } }.join()
        return names
    }

    private fun visible(): List<String> {
        var routes = listOf<String>()
        // Returns the routes that the current connection's features mark visible, in their stored
        // order; runBlocking completes the call on that thread.
        thread { routes = runBlocking { App.component.features().get(App.component.prefs().serverId).featuresVisible } }.join()
        return routes
    }

    private fun tabs() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).fetchSemanticsNodes().size

    /**
     * Waits until both the connection's name and the server's version text show.
     */
    private fun connected(name: String) = compose.settle { shown(name) && shown("NextServer 4.12.0.0") }

    /** Picks an item of the account actions menu (the first item is the current account's name). */
    private fun accountAction(item: String) {
        compose.onNodeWithText("Account actions").performClick()
        compose.settle { shown(item) }
        // The item's text can also show outside the menu, such as the current name in the
        // profile's title, so the last match is clicked.
        compose.onAllNodesWithText(item).onLast().performClick()
    }

    /** Opens the accounts dialog from the account actions menu's first item, [current]. */
    private fun accounts(current: String) {
        accountAction(current)
        // "Account" is the dialog's title text.
        compose.settle { shown("Account") }
    }

    /** Picks an item of the menu of a connection's row in the accounts dialog. */
    private fun rowMenu(name: String, item: String) {
        // The row's menu button is the Button node whose siblings include both the connection name
        // and the user "root"; siblings are only separate nodes in the unmerged tree.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText(name))
                and hasAnySibling(hasText("root")), useUnmergedTree = true).performClick()
        compose.settle { shown(item) }
        compose.onNodeWithText(item).performClick()
    }

    @Test
    fun switchesRenamesAndRemovesServers() = StandInServer.start("next", 0).use { server ->
        store(server, 1L to "Office", 2L to "Home")
        compose.launchApp {
            connected("Office")
            // arrange the menu: in edit mode the navigation bar's first screen is dragged below the second
            val before = visible()
            val app = ApplicationProvider.getApplicationContext<App>()
            // Maps a route to its menu title through NavTarget.menu_items; first throws if no item
            // has the route.
            val title = { route: String -> app.getString(NavTarget.menu_items.first { it.route == route }.name) }
            // Scrolled to first, since the item can lie below the visible part of the profile.
            compose.onNodeWithText("Edit mode").performScrollTo().performClick()
            compose.settle { shown("Save") }
            // Long press then drag: hold 1000 ms, then ten moves of 15% of the row's height each,
            // 1.5 heights in all, which passes the second item before release.
            compose.onNodeWithText(title(before[0])).performScrollTo().performTouchInput {
                down(center)
                advanceEventTime(1000)
                repeat(10) { moveBy(Offset(0f, height * 0.15f)); advanceEventTime(50) }
                up()
            }
            compose.onNodeWithText("Save").performScrollTo().performClick()
            // Waits until the saved order reads back different from before.
            compose.settle { visible() != before }
            // the order is kept, and the navigation bar (at most four screens once arranged) shows it
            assertEquals(listOf(before[1], before[0]), visible().take(2))
            // The tab count must equal the number of visible routes.
            assertEquals(visible().size, compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).fetchSemanticsNodes().size)
            accounts("Office")
            // Tapping a row of the accounts dialog picks that connection, id 2.
            compose.onNodeWithText("Home").performClick()
            // the dialog closes and the profile's title follows the connection picked
            compose.settle { App.component.prefs().serverId == 2L && shown("Home") && !shown("Account") }
            compose.onNodeWithText("Home").assertExists()
            accountAction("Server name")
            compose.settle { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            // onNode needs exactly one editable node, the rename dialog's field.
            compose.onNode(hasSetTextAction()).performTextReplacement("Attic")
            compose.onNodeWithText("OK").performClick()
            compose.settle { shown("Attic") }
            // Home is renamed to Attic; the names come back sorted.
            assertEquals(listOf("Attic", "Office"), stored())
            accountAction("Log out")
            compose.settle { shown("Remove this account?") }
            compose.onNodeWithText("OK").performClick()
            // the current account removed, the accounts dialog asks for the next one
            compose.settle { stored() == listOf("Office") && shown("Account") && shown("Office") }
            compose.onNodeWithText("Office").performClick()
            connected("Office")
            // Office has id 1, so picking it sets serverId back to 1.
            assertEquals(1L, App.component.prefs().serverId)
        }
    }

    @Test
    fun editsAConnection() = StandInServer.start("next", 0).use { server ->
        store(server, 1L to "Office", 2L to "Home")
        compose.launchApp {
            connected("Office")
            // the current connection is not edited; another one is
            accounts("Office")
            rowMenu("Home", "Edit server")
            compose.settle { shown("Save") }
            // The field is found by its label text "Server name", matched as a substring.
            compose.onNode(hasSetTextAction() and hasText("Server name", substring = true)).performTextReplacement("Yard")
            compose.onNodeWithText("Save").performClick()
            // saved: the accounts dialog's row names it
            compose.settle { shown("Yard") && !shown("Save") }
            compose.onNodeWithText("Yard").assertExists()
            var url = ""
            thread { url = App.component.db().servers().getSync(2L)!!.url }.join()
            assertEquals("Office Yard root:root@127.0.0.1:${server.port()}", stored().joinToString(" ") + " " + url.toHttpUrl().run { "$username:$password@$host:$port" })
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sharesAServerAsAQrCode() = StandInServer.start("next", 0).use { server ->
        store(server, 1L to "Office")
        compose.launchApp {
            connected("Office")
            accounts("Office")
            rowMenu("Office", "Share")
            // The share shows a platform Dialog rather than a Compose node, so it is found through
            // ShadowDialog.
            compose.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
            val view = ShadowDialog.getLatestDialog().window!!.decorView
            // the code shows once its image is made, which can be after the dialog opens
            var text: String? = null
            compose.settle {
                // Draws the dialog's decor view into a bitmap and decodes its pixels; runCatching
                // turns a failed decode into null, so the condition stays false until a code is
                // read.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
                val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
                text = runCatching { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text }.getOrNull()
                text != null
            }
            // The code's text is parsed as a URL, and only user, host and port are compared.
            assertEquals("root@127.0.0.1:${server.port()}", text!!.toHttpUrl().run { "$username@$host:$port" })
        }
    }

    @Test
    fun exportsAndImportsConnections() = StandInServer.start("next", 0).use { server ->
        store(server, 1L to "Office", 2L to "Home")
        compose.launchApp {
            connected("Office")
            accountAction("Export")
            val app = ApplicationProvider.getApplicationContext<App>()
            // peek leaves the started intent in place; nextStartedActivity below takes it.
            compose.settle { shadowOf(app).peekNextStartedActivity() != null }
            // Export starts a chooser: the inner intent is in EXTRA_INTENT, and the exported
            // connections are its EXTRA_TEXT.
            val exported = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            // "Home" is gone; the exported file opened with the app brings it back
            thread { App.component.db().servers().delete(2L) }.join()
            val file = File(app.cacheDir, "connections.json").apply { writeText(exported) }
            // The file is delivered to the running activity as a new intent, not a fresh launch.
            val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first()
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.fromFile(file)))
            // Both rows are back, compared sorted.
            compose.settle { stored() == listOf("Home", "Office") }
            accounts("Office")
            compose.settle { shown("Home") }
            compose.onNodeWithText("Home").assertExists()
        }
    }

    @Test
    fun choosesACloudDomain() = StandInServer.start("next", 0).use { next ->
        StandInServer.start("cloud", 0).use { cloud ->
            (cloud.kind() as CloudServer).setNextServer(next.url())
            storeCloudAccount(cloud.url(), "user@example.com", "secret")
            compose.launchApp {
                // the first online domain is connected
                compose.settle { shown("NextServer 4.12.0.0") && shown("Edit mode") }
                // Opens the domains list by tapping the clickable "Office" node, the current
                // domain's name, then waits for the "Domain" title.
                val domains = { compose.onNode(hasClickAction() and hasText("Office")).performClick(); compose.settle { shown("Domain") } }
                domains()
                // the offline domain is listed as such; choosing it fails
                compose.onNodeWithText("Offline").assertExists()
                compose.onNodeWithText("Warehouse").performClick()
                compose.settle { shown("Reconnect") }
                compose.onNodeWithText("Cancel").performClick()
                // Waits until both the failure prompt and the menu are gone.
                compose.settle { !shown("Reconnect") && !shown("Edit mode") }
                // choosing the online one connects it and shows its menu
                domains()
                compose.onNodeWithText("SERVER1").performClick()
                compose.settle { shown("Edit mode") && tabs() == 6 }
                assertEquals(6, tabs())
                var domain = ""
                thread { domain = App.component.db().servers().getSync(App.component.prefs().serverId)!!.name }.join()
                // The current connection's stored name is "Office" after picking SERVER1.
                assertEquals("Office", domain)
            }
        }
    }

    @Test
    fun showsAFailedConnectionAndReconnects() {
        // the stored server is down when the app starts
        val port = StandInServer.start("next", 0).use { it.port() }
        // Uses the port of a server already closed, so nothing answers there at start.
        storeDirectConnection("http://127.0.0.1:$port/", "root", "root", "Office")
        compose.launchApp {
            compose.settle { shown("Reconnect") }
            compose.onNodeWithText("Cancel").assertExists()
            // A new server on that same port makes the stored URL reach it again.
            StandInServer.start("next", port).use {
                compose.onNodeWithText("Reconnect").performClick()
                compose.settle { shown("NextServer 4.12.0.0") && shown("Edit mode") }
                compose.onNodeWithText("Reconnect").assertDoesNotExist()
                assertEquals(6, tabs())
            }
        }
    }

    @Test
    fun picksAFailedServerAgainOnceItIsUp() {
        val port = StandInServer.start("next", 0).use { it.port() }
        storeDirectConnection("http://127.0.0.1:$port/", "root", "root", "Office")
        compose.launchApp {
            compose.settle { shown("Reconnect") }
            StandInServer.start("next", port).use {
                // the accounts dialog's row tries the server again, where the failed connection was replayed
                compose.onNodeWithText("Cancel").performClick()
                compose.onNodeWithText("Account actions").performClick()
                compose.settle { shown("Log out") }
                // Index 0 is the popup's first clickable item, the current account's entry, which
                // opens the accounts dialog.
                compose.onAllNodes(hasClickAction() and hasAnyAncestor(isPopup()))[0].performClick()
                compose.settle { shown("Office") }
                compose.onNodeWithText("Office").performClick()
                compose.settle { shown("NextServer 4.12.0.0") && shown("Edit mode") }
                compose.onNodeWithText("Reconnect").assertDoesNotExist()
            }
        }
    }
}
