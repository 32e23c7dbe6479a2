package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

internal object InvalidFoldFeatureFilter {

    // True for a feature whose type is not 1 or whose bounds have no width or no height.
    fun isInvalidFoldFeature(sidecarDisplayFeature: SidecarDisplayFeature): Boolean =
        sidecarDisplayFeature.type != 1 || sidecarDisplayFeature.rect.run {
            // Example: a rect 0 wide and 200 high is invalid even when type is 1.
            width() == 0 || height() == 0
        }
}
