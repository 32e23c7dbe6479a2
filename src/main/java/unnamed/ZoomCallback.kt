package unnamed

import androidx.compose.runtime.MutableState

/**
 * The video's zoom, as ZoomView2 reports its scale: [zoomed] holds whether the video is zoomed in
 * (above 1), which hides the camera screen's bars.
 */
class ZoomCallback(
    private val zoomed: MutableState<Boolean>,
    private val kind: Int,
) : (Float) -> Unit {
    override fun invoke(scale: Float) {
        zoomed.value = scale > 1f
    }
}
