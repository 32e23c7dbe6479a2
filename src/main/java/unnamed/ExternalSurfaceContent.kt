/*
 * Stores the arguments for an AndroidExternalSurface call and passes them positionally when
 * invoked during composition, so the surface can be handed around as a value and composed later.
 */
package unnamed

import androidx.compose.foundation.AndroidExternalSurface
import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.foundation.AndroidExternalSurfaceZOrder
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/**
 * Field names stand as given, and each value is forwarded unchanged in declaration order.
 */
class ExternalSurfaceContent(val modifier: Modifier, val isOpaque: Boolean, val backgroundColor: IntSize, val surfaceType: AndroidExternalSurfaceZOrder, val secure: Boolean, val onSurfaceEvent: AndroidExternalSurfaceScope.() -> Unit) {

    @Composable
operator fun invoke() = AndroidExternalSurface(modifier,
    isOpaque,
    backgroundColor,
    surfaceType,
    secure,
    onSurfaceEvent)
}
