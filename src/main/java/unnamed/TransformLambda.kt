/*
 * Applies one float amount to a Compose or ConstraintLayout target, with the operation fixed by
 * the kind given when the instance is built. The constraint kinds set pivot, rotation or scale on
 * the reference in place. The other kinds loosen and offset constraints, log an animation update,
 * fill padding inspector info, or declare two draggable anchors.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset
import androidx.constraintlayout.core.state.ConstraintReference
import com.fendetor.appyx.utils.multiplatform.AppyxLogger
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
class TransformLambda(val amount: Float, val kind: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? =
        when (kind) {
            0 -> {
                p0 as Constraints
                // Both minimums drop to zero before the shift upward. For example, an amount of
                // 12.6 rounds to an offset of -13, which lowers a bounded maximum height by 13.
                p0.copy(minWidth = 0, minHeight = 0).offset(vertical = -amount.roundToInt())
            }

            1 -> {
                p0 as Animatable<*, *>
                // Only logs the amount and leaves the Animatable untouched.
                AppyxLogger.d("BaseMotionController", "Viewpoint animateTo (Update) \u2013 $amount")
                Unit
            }

            2 -> {
                p0 as ConstraintReference
                p0.pivotX(amount)
                Unit
            }

            3 -> {
                p0 as ConstraintReference
                p0.pivotY(amount)
                Unit
            }

            4 -> {
                p0 as ConstraintReference
                p0.rotationX(amount)
                Unit
            }

            5 -> {
                p0 as ConstraintReference
                p0.rotationY(amount)
                Unit
            }

            6 -> {
                p0 as ConstraintReference
                p0.rotationZ(amount)
                Unit
            }

            7 -> {
                p0 as ConstraintReference
                p0.scaleX(amount)
                Unit
            }

            8 -> {
                p0 as ConstraintReference
                p0.scaleY(amount)
                Unit
            }

            9 -> {
                p0 as InspectorInfo
                p0.name = "padding"
                // The amount is read as dp, so 8f is reported as 8.dp.
                p0.value = Dp(amount)
                Unit
            }

            else -> {
                p0 as DraggableAnchorsConfig<Boolean>
                with(p0) {
                    // The false anchor is at 0 and the true anchor is at the amount, so with 200f
                    // the two states are 200 apart.
                    false at 0f
                    true at amount
                }
            }
        }
}
