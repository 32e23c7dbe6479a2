package com.pelrafen.an4.ui.barcode

import android.Manifest
import android.content.pm.PackageManager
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J44: the barcode scanner, opened from the profile screen's list of a next server's other screens; the host camera
// (stubs/start CameraHost.kt) sees a code drawn with zxing, which the barcode host decodes (BarcodeHost.kt).
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BarcodeJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun has(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun codeReadTagAddedRemovedAndCodeSent() = StandInServer.start("next", 0).use { server ->
        storeDirectConnection(server.url(), "root", "root")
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

                // a tag added is saved and shown as a chip, whose cross removes it
                compose.onNodeWithText("Add tag").performClick()
                compose.settle { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
                compose.onNode(hasSetTextAction()).performTextInput("gate")
                compose.onAllNodesWithText("OK").onLast().performClick()
                val cross = hasClickAction() and hasParent(hasText("gate"))
                compose.settle {
                    compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() &&
                        compose.onAllNodes(cross).fetchSemanticsNodes().isNotEmpty()
                }
                assertEquals("gate", App.component.prefs().barcodeTags)
                compose.onNode(cross).performClick()
                compose.settle { !has("gate") }
                assertFalse(has("gate"))
                assertEquals("", App.component.prefs().barcodeTags)

                // OK sends the code through the next client (whose sendBarcode posts nothing: only the intellect
                // client has a barcode call); the send's success shows the code in the snackbar
                compose.onNodeWithText("OK").performClick()
                compose.settle { !has("Scan result") && has("4601234567893") }
                assertTrue(!has("Scan result") && has("4601234567893"))
            }
        } finally {
            CameraHost.picture = null
        }
    }
}
