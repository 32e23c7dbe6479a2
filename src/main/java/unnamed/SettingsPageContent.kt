/*
 * Maps a settings screen index to its preferences composable and hands each the same
 * NavHostController for navigation. Indices 0 to 7 pick fixed screens; any other value, negatives
 * included, shows the help view.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.pelrafen.an4.ui.settings.PrefsConnectionView
import com.pelrafen.an4.ui.settings.PrefsDebugView
import com.pelrafen.an4.ui.settings.PrefsHelpView
import com.pelrafen.an4.ui.settings.PrefsMapsView
import com.pelrafen.an4.ui.settings.PrefsNotificationsView
import com.pelrafen.an4.ui.settings.PrefsPrivacyView
import com.pelrafen.an4.ui.settings.PrefsRootView
import com.pelrafen.an4.ui.settings.PrefsUIView
import com.pelrafen.an4.ui.settings.PrefsVideoView

@Composable
fun SettingsPageContent(
    screenIndex: Int,
    controller: NavHostController
) {
    // Branch order fixes each screen's index, so code that computes screenIndex must use the same
    // numbering, e.g. 3 always opens connection settings.
    when (screenIndex) {
        0 -> PrefsRootView(controller)
        1 -> PrefsUIView(controller)
        2 -> PrefsVideoView(controller)
        3 -> PrefsConnectionView(controller)
        4 -> PrefsMapsView(controller)
        5 -> PrefsNotificationsView(controller)
        6 -> PrefsPrivacyView(controller)
        7 -> PrefsDebugView(controller)
        else -> PrefsHelpView(controller)
    }
}
