/*
 * Wraps a horizontal bias into a PositionAlignment value whose outside alignment keeps that bias
 * and fixes the vertical bias at zero, so -1f gives (-1f, 0f).
 */
package unnamed

import com.fendetor.appyx.interactions.ui.property.impl.position.BiasAlignment
import com.fendetor.appyx.interactions.ui.property.impl.position.PositionAlignment

object PositionAlignmentFactory : (Float) -> PositionAlignment.Value {

    override fun invoke(horizontalBias: Float): PositionAlignment.Value {
        return PositionAlignment.Value(outsideAlignment = BiasAlignment.OutsideAlignment(horizontalBias, 0f))
    }
}
