/*
 * Maps animation progress to an offset that moves only vertically, and moves further up as
 * progress grows.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.fendetor.appyx.interactions.ui.math.smoothstep
import com.fendetor.appyx.interactions.ui.property.impl.position.PositionOffset

class PositionOffsetMapper(
    private val distance: Float,
) : (Float) -> PositionOffset.Value {
    override fun invoke(progress: Float): PositionOffset.Value {
        // At progress 1, smoothstep is 1, so y = -(1.075 * distance / 0.9), about -1.194 *
        // distance. At progress 0, y is 0.
        return PositionOffset.Value(
            DpOffset(
                x = 0.dp,
                y = Dp(
                    -smoothstep(0F, 1F, progress).plus(0.075F) * progress * distance /
                        1F.minus(progress.times(0.1F))
                )
            )
        )
    }
}
