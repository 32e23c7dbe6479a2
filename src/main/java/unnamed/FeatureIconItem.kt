/*
 * Draws one feature badge in a row: a translucent circle holding a centered icon chosen by feature
 * kind. The painter is picked first, then the Box applies the caller's itemModifier before its own
 * background. This means the size and spacing the caller sets decide how big the circle is. Only
 * the icon varies by feature, while the colours come from the current MaterialTheme scheme.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.rounded.Android
import androidx.compose.material.icons.rounded.Block
import androidx.compose.material.icons.rounded.ControlCamera
import androidx.compose.material.icons.rounded.LinkOff
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Map
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.StopCircle
import androidx.compose.material.icons.rounded.VideocamOff
import androidx.compose.material.icons.rounded.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.camera.Feature
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
internal fun RowScope.FeatureIconItem(
    itemModifier: Modifier,
    item: Feature,
) {
    // Most features map to a rounded Material vector, NoArchive and Dewarp use drawable resources,
    // and any feature not listed falls back to the Android icon.
    val rememberIcon = when (item) {
        Feature.NoAccess -> rememberVectorPainter(image = Iconz.Lock)
        // A drawable resource rather than a vector image, as with Dewarp below.
        Feature.NoArchive -> painterResource(id = R.drawable.ic_no_archive)
        Feature.NoRecord -> rememberVectorPainter(image = Iconz.StopCircle)
        Feature.CameraOff -> rememberVectorPainter(image = Iconz.VideocamOff)
        Feature.NoConnection -> rememberVectorPainter(image = Iconz.LinkOff)
        Feature.NoLive -> rememberVectorPainter(image = Iconz.Block)
        Feature.Telemetry -> rememberVectorPainter(image = Iconz.ControlCamera)
        Feature.Speaker -> rememberVectorPainter(image = Iconz.VolumeUp)
        Feature.Mic -> rememberVectorPainter(image = Iconz.Mic)
        Feature.GeoMap -> rememberVectorPainter(image = Iconz.LocationOn)
        Feature.Dewarp -> painterResource(id = R.drawable.ic_dewarp)
        Feature.Plan -> rememberVectorPainter(image = Iconz.Map)
        else -> rememberVectorPainter(image = Iconz.Android)
    }

    // The background comes after itemModifier in the chain, so it fills whatever bounds the caller
    // sets, using surfaceVariant at half alpha.
    Box(
        modifier = itemModifier
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = .5f),
                shape = CircleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // A null contentDescription marks the icon as decorative. Padding by Margin.t insets it
        // from the circle edge, and align(Center) overrides the Box's TopStart alignment.
        Icon(
            painter = rememberIcon,
            contentDescription = null,
            modifier = Modifier
                .padding(Margin.t)
                .align(Alignment.Center),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
