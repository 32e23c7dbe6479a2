/*
 * Shows two notification settings: a list that picks the push period by index and a checkbox for
 * showing images in notifications. Each row reads its current value from prefs through a
 * remembered setting state. Each row passes changes to a handler that is remembered per prefs
 * instance.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material.icons.rounded.Timelapse
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.settings.PrefCheckbox
import com.pelrafen.an4.ui.settings.PrefItemsList
import com.pelrafen.an4.ui.settings.rememberBooleanSettingState
import com.pelrafen.an4.ui.settings.rememberIntSettingState
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.utils.Prefs

@Composable
fun ColumnScope.NotificationsPrefsContent(state: SnackbarHostState, prefs: Prefs, showState: MutableState<Boolean>) {

    // The summary indexes straight into this list, so the stored period index must lie between 0
    // and items.lastIndex or the lookup throws.
    val items = stringArrayResource(R.array.update_interval_names).toList()
    PrefItemsList(
        icon = Iconz.Timelapse,
        title = stringResource(R.string.push_period),
        summary = { items[it] },
        items = items,
        state = rememberIntSettingState(prefs.notificationsPeriodIndex),
        onChange = remember(prefs) {
            // Unlike the checkbox setter below, this listener also receives showState.
            PrefsToggleListener(
                prefs,
                showState,
                2
            )
        },
    )

    PrefCheckbox(
        icon = Iconz.Image,
        title = R.string.events_show_image_in_notification,
        state = rememberBooleanSettingState(prefs.showImageInNotification),
        onChange = remember(prefs) { PrefSetterAction(prefs, 7) },
    )
}
