/*
 * Lists the root settings entries in a fixed order, one RootPrefItem for each NavTarget, all using
 * the same navController.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.pelrafen.an4.ui.settings.RootPrefItem
import com.pelrafen.an4.ui.utils.NavTarget

@Composable
fun ColumnScope.PrefsRootContent(navController: NavController, state: SnackbarHostState) {
    // The order of these calls sets the order in which the items appear in the column.
    RootPrefItem(navController, NavTarget.SettingsUI())
    RootPrefItem(navController, NavTarget.SettingsVideo())
    RootPrefItem(navController, NavTarget.SettingsNotifications())
    RootPrefItem(navController, NavTarget.SettingsDebug())
    RootPrefItem(navController, NavTarget.SettingsHelp())
}
