/*
 * Fills an overflow menu with radio items that choose how events are laid out, plus a
 * checkbox-style crop item when a crop callback is given. Each radio item is selected when its
 * appearance equals the current one, and clicking it passes that appearance to the shared
 * selection callback. A null crop callback leaves out both the divider and the crop item.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.Crop
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.utils.MenuItem
import com.pelrafen.an4.ui.utils.MenuRadioItem
import com.pelrafen.an4.ui.utils.OverflowMenuScope
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

class EventsAppearanceMenuContent(
    private val appearance: Appearance,
    private val onSelectAppearance: (Appearance) -> Unit,
    private val onCrop: ((Boolean) -> Unit)?,
    private val cropState: Boolean,
) {
    @Composable
    operator fun OverflowMenuScope.invoke() {
        // Click lambdas are remembered with the callback and the menu scope as keys, so
        // recompositions with the same inputs reuse them and a new callback or scope rebuilds
        // them.
        MenuRadioItem(
            text = R.string.list,
            selected = appearance == Appearance.LIST,
            onClick = remember(onSelectAppearance, this) { { onSelectAppearance(Appearance.LIST) } },
        )
        MenuRadioItem(
            text = R.string.tile,
            selected = appearance == Appearance.TILE,
            onClick = remember(onSelectAppearance, this) { { onSelectAppearance(Appearance.TILE) } },
        )
        MenuRadioItem(
            text = R.string.table,
            selected = appearance == Appearance.TABLE,
            onClick = remember(onSelectAppearance, this) { { onSelectAppearance(Appearance.TABLE) } },
        )
        // Userfeed
        MenuRadioItem(
            text = R.string.tape,
            selected = appearance == Appearance.FEED,
            onClick = remember(onSelectAppearance, this) { { onSelectAppearance(Appearance.FEED) } },
        )
        onCrop?.let { onClick ->
            Divider(
                modifier = Modifier.padding(vertical = Margin.m)
            )
            // The click passes the current crop state, not its negation, so the callback decides
            // the new value. cropState is a remember key, so after it changes the lambda is
            // rebuilt and never passes an old value.
            MenuItem(
                modifier = Modifier
                    .height(Size.s),
                text = R.string.crop_image,
                image = iconz.Crop,
                isCheckBoxStyle = true,
                checked = cropState,
                onClick = remember(onClick, cropState, this) { { onClick(cropState) } }
            )
        }
    }
}
