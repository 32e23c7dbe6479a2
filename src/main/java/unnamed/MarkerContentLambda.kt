/*
 * Binds one Marker to a composable content lambda, giving a no-argument composable that calls that
 * content with the marker.
 */
package unnamed

import androidx.compose.runtime.Composable

import com.google.android.gms.maps.model.Marker

private class MarkerContentLambda(
    private val content: @Composable (Marker) -> Unit,
    private val marker: Marker,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content.invoke(marker)
    }
}
