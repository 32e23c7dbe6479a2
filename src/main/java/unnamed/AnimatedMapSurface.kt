/*
 * Builds a composable lambda with an AnimatedVisibilityScope receiver, so it can serve as animated
 * content, that shows the map overlay for the given state and model on a medium-rounded Material
 * surface.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.maps.MapState
import com.pelrafen.an4.ui.maps.MapsModel
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

/**
 * The padding comes after width and height, so Margin.l is taken from inside the fixed box rather
 * than added around it.
 */
@Suppress("FunctionName")
fun AnimatedMapSurface(
    mapState: MapState,
    model: MapsModel,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Surface(
        modifier = Modifier
            .width(
                Size.h2,
            )
            .height(
                Size.h
            )
            .padding(Margin.l),
        shape = MaterialTheme.shapes.medium,
    ) {
        MapOverlayContent(
            mapState = mapState,
            mapsModel = model,
        )
    }
}
