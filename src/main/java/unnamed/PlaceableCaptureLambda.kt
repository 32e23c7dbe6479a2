package unnamed

import androidx.compose.ui.layout.Placeable

import kotlin.jvm.internal.Ref

/**
 * Stores the received placeable in the shared ref, replacing any earlier value.
 */
class PlaceableCaptureLambda(
    val placeableRef: Ref.ObjectRef<Placeable?>
) : (Placeable) -> Unit {
    override fun invoke(placeable: Placeable) {
        placeableRef.element = placeable
    }
}
