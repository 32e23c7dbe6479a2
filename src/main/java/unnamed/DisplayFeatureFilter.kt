/*
 * A predicate that keeps only sidecar display features of fold or hinge type.
 */
package unnamed

import androidx.window.sidecar.SidecarDisplayFeature

val foldFeatureFilter: SidecarDisplayFeature.() -> Boolean = {
    type == SidecarDisplayFeature.TYPE_FOLD || type == SidecarDisplayFeature.TYPE_HINGE
}
