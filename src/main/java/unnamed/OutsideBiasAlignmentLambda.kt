/*
 * Maps a float to a position alignment with zero inside bias and the float as horizontal outside
 * bias; 0.5f gives OutsideAlignment(0.5f, 0f).
 */
package unnamed

import com.fendetor.appyx.interactions.ui.property.impl.position.BiasAlignment
import com.fendetor.appyx.interactions.ui.property.impl.position.PositionAlignment

object OutsideBiasAlignmentLambda : (Float) -> PositionAlignment.Value {
    override fun invoke(it: Float): PositionAlignment.Value =
        PositionAlignment.Value(
            BiasAlignment.InsideAlignment(0f, 0f),
            BiasAlignment.OutsideAlignment(it, 0f),
        )
}
