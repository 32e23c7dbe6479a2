package com.pelrafen.an4.ui.main

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrafen.an4.App
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// J1: App.onCreate (the manifest's application) and the launcher activity, with no stored server, open
// the login screen.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startsOnTheLoginScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<MainActivity>(launcher).use {
            compose.waitForIdle()
            listOf("urlDirect", "userDirect", "paswDirect").forEach { compose.onNodeWithTag(it).assertExists() }
        }
    }
}
