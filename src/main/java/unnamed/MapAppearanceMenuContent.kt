package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.maps.GeoSource
import com.pelrafen.an4.ui.maps.MapState
import com.pelrafen.an4.ui.maps.MapsModel
import com.pelrafen.an4.ui.utils.MenuRadioItem
import com.pelrafen.an4.ui.utils.OverflowMenuScope

/**
 * The map's appearance menu: one radio item a map source (R.array.map_sources, in GeoSource
 * order); a click sets the source through MapSourceAction.
 */
fun AppearanceMenuContent(
    mapState: MapState,
    mapsModel: MapsModel,
): @Composable OverflowMenuScope.() -> Unit = {
    val names = stringArrayResource(R.array.map_sources)
    GeoSource.entries.forEach { source ->
        MenuRadioItem(
            label = names.getOrElse(source.ordinal) { source.name },
            selected = mapState.source == source,
            onClick = { MapSourceAction(mapsModel, this, source.ordinal).invoke() },
        )
    }
}
