/*
 * Renders PersonsScreenView alone in a bare compose rule, without launching the app or reaching
 * any server, and checks that its "Persons" title is displayed; the config swaps the manifest's
 * application class for a plain Application.
 */
package com.pelrafen.an4.ui.persons

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.pelrafen.an4.ui.main.PersonsScreenView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The persons screen NavHostNode shows for its target, with its title bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsThePersonsScreen() {
        // setContent composes the view directly, with no navigation around it, and can be called
        // only once per test with this rule.
        compose.setContent { PersonsScreenView() }
        compose.onNodeWithText("Persons").assertIsDisplayed()
    }
}
