/*
 * Draws one navigation item for each PTZ page that the state enables, always in the fixed order
 * Joystick, Axises, Gestures, Presets. An item is marked selected only when page equals its
 * PtzPage, so a null page leaves none selected. Clicking an item reports that page to
 * onPageSelected, and the caller decides whether to switch.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.rounded.Camera
import androidx.compose.material.icons.rounded.FilterCenterFocus
import androidx.compose.material.icons.rounded.List
import androidx.compose.material.icons.rounded.OpenWith
import androidx.compose.runtime.Composable
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.ptz.PageNavigationItem
import com.pelrafen.an4.ui.ptz.PtzPage
import com.pelrafen.an4.ui.ptz.PtzState
import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
internal fun RowScope.PtzPageSelector(state: PtzState, page: PtzPage?, onPageSelected: (PtzPage) -> Unit) {
    // Enabled reuses the same flag as this check, so a drawn item is always enabled. A disabled
    // page is hidden rather than greyed out.
    if (state.pageJoystick) {
        PageNavigationItem(
            icon = iconz.OpenWith,
            description = R.string.ptz_moving,
            selected = PtzPage.Joystick == page,
            enabled = state.pageJoystick,
            onClick = { onPageSelected(PtzPage.Joystick) }
        )
    }

    // Example: if only pageAxises and pagePresets are true, exactly two items appear, Axises
    // first.
    if (state.pageAxises) {
        PageNavigationItem(
            icon = iconz.Camera,
            description = R.string.ptz_correct,
            selected = PtzPage.Axises == page,
            enabled = state.pageAxises,
            onClick = { onPageSelected(PtzPage.Axises) }
        )
    }

    if (state.pageGestures) {
        PageNavigationItem(
            icon = iconz.FilterCenterFocus,
            description = R.string.ptz_gestures,
            selected = PtzPage.Gestures == page,
            enabled = state.pageGestures,
            onClick = { onPageSelected(PtzPage.Gestures) }
        )
    }

    // Presets always comes last when it is shown.
    if (state.pagePresets) {
        PageNavigationItem(
            icon = iconz.List,
            description = R.string.ptz_presets,
            selected = PtzPage.Presets == page,
            enabled = state.pagePresets,
            onClick = { onPageSelected(PtzPage.Presets) }
        )
    }
}
