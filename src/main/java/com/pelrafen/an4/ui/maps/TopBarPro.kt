package com.pelrafen.an4.ui.maps

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Toolbar
import unnamed.MapToolbarMenu

/**
 * The map screen's top bar: its title and the map's toolbar menu (source, live video on map).
 */
@Composable
fun TopBarPro(state: MapState, model: MapsModel) {
    Toolbar(
        title = stringResource(R.string.map),
        actions = { with(MapToolbarMenu(state, model)) { Content() } },
    )
}
