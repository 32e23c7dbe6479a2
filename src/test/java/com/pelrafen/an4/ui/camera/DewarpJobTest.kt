package com.pelrafen.an4.ui.camera

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.pelrafen.an4.appComposeRule
import com.pelrafen.an4.settle
import com.pelrafen.an4.ui.multicam.launchAtCameras
import com.pelrafen.an4.ui.multicam.tiles
import com.pelrafen.an4.utils.dewarper.DewarpView
import com.pelrafen.standin.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The fisheye dewarp view of the camera screen, opened from its top bar, takes the camera's live frames.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DewarpJobTest {
    @get:Rule
    val compose = appComposeRule()

    private fun View.dewarpView(): DewarpView? = this as? DewarpView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).dewarpView() } }

    private fun shownDewarpView(): DewarpView? = ActivityLifecycleMonitorRegistry.getInstance()
        .getActivitiesInStage(Stage.RESUMED).firstOrNull()?.window?.decorView?.dewarpView()

    @Test
    fun dewarpsTheLiveVideo() = StandInServer.start("next", 0).use { server ->
        compose.launchAtCameras(server) {
            compose.onAllNodes(tiles)[1].performClick() // 2. Parking: live MJPEG, no PTZ
            compose.settle { compose.onAllNodesWithTag("dewarp").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("dewarp").performClick()
            // the GL view is on screen and the renderer holds the camera's last frame for its sphere
            compose.settle { (shownDewarpView()?.renderer?.image?.width ?: 0) > 16 }
            val view = shownDewarpView()!!
            assertTrue(view.isShown)
            assertTrue("${view.renderer?.image?.width}", view.renderer!!.image!!.width > 16)
        }
    }
}
