package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.rounded.Layers
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.runtime.Composable

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.maps.MapState
import com.pelrafen.an4.ui.maps.MapsModel
import com.pelrafen.an4.ui.utils.MenuCheckboxItem
import com.pelrafen.an4.ui.utils.OverflowMenuIcon
import com.pelrafen.an4.ui.utils.theme.Iconz

/**
 * Class to displays the toolbar menu for map.
 *
 * @property mapState state of the map
 * @property mapsModel providing methods and data related to the map
 *
 */
class MapToolbarMenu(
    private val mapState: MapState,
    private val mapsModel: MapsModel,
) {
    /**
     * Displays the content of the toolbar menu, including appearance and settings options.
     *
     */
    @Composable
    fun RowScope.Content() {
        // Both menus get the same mapState and mapsModel, so they act on one shared map state.
        // Appearance comes first in the row, then settings.
        OverflowMenuIcon(
            Iconz.Layers,
            R.string.appearance,
            AppearanceMenuContent(mapState, mapsModel),
        )
        OverflowMenuIcon(
            Iconz.MoreVert,
            R.string.settings,
        ) {
            MenuCheckboxItem(
                labelResId = R.string.show_live_video_on_map,
                checked = mapState.showVideoOnMap,
                onCheckedChange = { mapsModel.changeLiveVideoOnMap() },
            )
        }
    }
}
