package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.maps.MapState
import com.pelrafen.an4.ui.maps.MapsModel
import com.pelrafen.an4.ui.utils.theme.Margin

/**
 * The camera chosen on the map (a marker's tap, or the camera the map was opened for), over the
 * map: its name; a tap opens the camera's screen. Written from its caller AnimatedMapSurface.
 */
@Composable
fun MapOverlayContent(mapState: MapState, mapsModel: MapsModel) {
    val camera = mapState.items.firstOrNull { it.id == mapState.cameraId }?.camera
    Box(
        modifier = Modifier.fillMaxSize().clickable { mapsModel.openCamera() }.padding(Margin.m),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(text = camera?.name.orEmpty(), style = MaterialTheme.typography.titleMedium, maxLines = 2)
    }
}
