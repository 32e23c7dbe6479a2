package com.pelrafen.an4.ui.settings

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import com.pelrafen.an4.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J9, the part reachable while the settings pages wait for App and Prefs: a settings page built from the
 * PrefViews blocks; choosing from a list and ticking a checkbox reach their setters and show the new value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsPrefsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun listChoiceAndCheckboxReachTheirSetters() {
        val themes = listOf("Auto", "Light", "Dark")
        var chosen = -1
        var checked: Boolean? = null
        rule.setContent {
            PrefsScreen(title = "Settings", navController = rememberNavController()) {
                PrefItemsList(null, "Theme", { themes[it] }, themes, rememberIntSettingState(0)) { chosen = it }
                PrefCheckbox(null, R.string.show_fps, null, rememberBooleanSettingState(false)) { checked = it }
            }
        }
        rule.onNodeWithText("Theme").performClick()
        rule.onNodeWithText("Dark").performClick()
        assertEquals(2, chosen)
        rule.onNodeWithText("Dark").assertExists()
        rule.onNodeWithText("Show FPS").performClick()
        assertEquals(true, checked)
    }
}
