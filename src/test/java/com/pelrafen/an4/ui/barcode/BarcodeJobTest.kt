package com.pelrafen.an4.ui.barcode

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.pelrafen.an4.App
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.launchApp
import com.pelrafen.an4.openFromProfile
import com.pelrafen.an4.settle
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.standin.StandInServer
import com.pelrafen.start.CameraHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Base64

// The barcode scanner, opened from the profile screen's list of an intellect server's other screens; the host camera
// (stubs/start CameraHost.kt) sees a code drawn with zxing, which the barcode host decodes (BarcodeHost.kt).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BarcodeJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun has(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Adds [tag] in the add-tag dialog; it is saved and shown as a chip. */
    private fun addTag(tag: String) {
        compose.onNodeWithText("Add tag").performClick()
        compose.settle { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(tag)
        compose.onAllNodesWithText("OK").onLast().performClick()
        compose.settle { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() && has(tag) }
    }

    @Test
    fun codeReadAndSentWithATagAndItsPicture() = StandInServer.start("intellect", 0).use { server ->
        storeDirectConnection(server.url(), "admin", "admin")
        CameraHost.picture = BarcodeEncoder().createBitmap(MultiFormatWriter().encode("4601234567893", BarcodeFormat.EAN_13, 400, 160))
        try {
            compose.launchApp {
                compose.openFromProfile("Scanner")
                compose.settle { has("Permissions required") }
                // the scanner asks for the camera, and the user allows it
                val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first()
                val request = shadowOf(activity).lastRequestedPermission
                assertTrue(request.requestedPermissions.contains(Manifest.permission.CAMERA))
                shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    intArrayOf(PackageManager.PERMISSION_GRANTED))

                // the code read opens the result dialog
                compose.settle { has("Scan result") }
                compose.onNodeWithText("Scan result").assertExists()
                compose.onNodeWithText("4601234567893").assertExists()

                // two tags added; a chip's cross removes its tag
                addTag("gate")
                addTag("dock")
                assertEquals("gate;dock", App.component.prefs().barcodeTags)
                compose.onNode(hasClickAction() and hasParent(hasText("dock"))).performClick()
                compose.settle { !has("dock") }
                assertEquals("gate", App.component.prefs().barcodeTags)

                // the tag picked (a tap on its name), OK sends the code with it and the frame read; the snackbar reports the code
                compose.onNodeWithText("gate", useUnmergedTree = true).performClick()
                compose.settle { true }
                compose.onNodeWithText("OK").performClick()
                compose.settle { server.commands().named("barcode").isNotEmpty() && !has("Scan result") && has("4601234567893") }
                val body = JsonParser.parseString(server.commands().named("barcode").single().params()["body"]).asJsonObject
                assertEquals("4601234567893" to "gate", body["code"].asString to body["tag"].asString)
                // the picture: the camera's frame (640x480) as a JPEG, in Base64
                val picture = Base64.getDecoder().decode(body["image"].asString)
                assertEquals(listOf(0xFF, 0xD8), picture.take(2).map { it.toInt() and 0xFF })
                val frame = BitmapFactory.decodeByteArray(picture, 0, picture.size)
                assertEquals(640 to 480, frame.width to frame.height)
                assertTrue(!has("Scan result") && has("4601234567893"))
            }
        } finally {
            CameraHost.picture = null
        }
    }
}
