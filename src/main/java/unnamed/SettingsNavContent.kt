/*
 * Shows the settings view opened at the target's start destination; the modifier is not applied,
 * and a target of any other type throws on the cast.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.settings.SettingsView
import com.pelrafen.an4.ui.utils.NavTarget

class SettingsNavContent(private val target: NavTarget) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        SettingsView((target as NavTarget.SettingsScreen).startDestination)
    }
}
