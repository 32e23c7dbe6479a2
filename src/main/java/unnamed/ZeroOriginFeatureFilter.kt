package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

/**
 * Tells whether a display feature's bounds start at the left or the top edge.
 */
internal class ZeroOriginFeatureFilter private constructor() : (SidecarDisplayFeature) -> Boolean {
    fun isZeroOrigin(feature: SidecarDisplayFeature): Boolean {
        // True when either edge is zero. A feature at left 0, top 40 passes.
        return feature.rect.left == 0 || feature.rect.top == 0
    }

    override fun invoke(feature: SidecarDisplayFeature): Boolean = isZeroOrigin(feature)

    companion object {
        // One shared instance serves every caller.
        val filter = ZeroOriginFeatureFilter()
    }
}
