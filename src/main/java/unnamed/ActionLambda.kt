/*
 * Adapts a no-argument action into a one-argument function, and the tag decides how the argument
 * and the action's result are used. Most tags cast the argument to an expected type only as a
 * check, then run the action and return Unit. If the cast fails, ClassCastException is thrown
 * before the action runs. Other tags write the action's result onto the argument (layer alpha or
 * clip, progress semantics), append it to a list, or turn it into an offset.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class ActionLambda(val tag: Int, val action: () -> Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                p1 as Offset
                action()
                Unit
            }
            // Tags 1 and 17 ignore the argument and return whatever the action returns, unchanged.
            1 -> action()
            2 -> {
                p1 as PointerInputChange
                action()
                Unit
            }
            3 -> {
                p1 as Offset
                action()
                Unit
            }
            4 -> {
                kotlin.run {
                    p1 as Offset
                    action()
                    Unit
                }
            }
            5 -> {
                kotlin.run {
                    p1 as Throwable
                    action()
                    Unit
                }
            }
            6 -> {
                p1 as Offset
                action()
                Unit
            }
            7 -> {
                p1 as Offset
                action()
                Unit
            }
            8 -> {
                p1 as Offset
                action()
                Unit
            }
            9 -> {
                p1 as GraphicsLayerScope
                // The action must return a Number, converted to Float; for example, a Double 0.5
                // becomes alpha 0.5f.
                p1.alpha = ((action()) as Number).toFloat()
                Unit
            }
            10 -> {
                p1 as SemanticsPropertyReceiver
                // The current progress comes from the action's Number result, reported against a 0
                // to 1 range.
                p1.progressBarRangeInfo = ProgressBarRangeInfo(
                    ((action() as Number).toFloat()),
                    0f..1f
                )
                Unit
            }
            11 -> {
                kotlin.run {
                    p1 as SemanticsPropertyReceiver
                    p1.progressBarRangeInfo = ProgressBarRangeInfo(
                        ((action() as Number).toFloat()),
                        0f..1f
                    )
                    Unit
                }
            }
            12 -> {
                p1 as SemanticsPropertyReceiver
                // Passing 0 steps describes a continuous progress bar rather than a stepped one.
                p1.progressBarRangeInfo = ProgressBarRangeInfo(
                    ((action() as Number).toFloat()),
                    0f..1f,
                    0
                )
                Unit
            }
            13 -> {
                kotlin.run {
                    p1 as Throwable
                    action()
                    Unit
                }
            }
            14 -> {
                p1 as Offset
                action()
                Unit
            }
            15 -> {
                kotlin.run {
                    p1 as Density
                    action() as Offset
                }
            }
            16 -> {
                kotlin.run {
                    p1 as MutableList<Any?>
                    // Casting to Float? accepts null but throws for any other Number type, such as
                    // Double.
                    val f = action() as Float?
                    if (f == null) {
                        false
                    } else {
                        p1.add(f)
                        true
                    }
                }
            }
            17 -> {
                kotlin.run {
                    action()
                }
            }
            18 -> {
                p1 as GraphicsLayerScope
                // The action must return a Boolean, which becomes the layer's clip flag.
                p1.clip = action() as Boolean
                Unit
            }
            19 -> {
                kotlin.run {
                    p1 as Density
                    // The horizontal part is the action's number rounded to the nearest Int, and
                    // the vertical part is always 0; for example, 12.6 gives IntOffset(13, 0).
                    IntOffset(
                        ((action()) as Number).toFloat().roundToInt(),
                        0
                    )
                }
            }
            else -> {
                kotlin.run {
                    p1 as Density
                    // The argument is only checked to be a Density; the returned Offset comes
                    // entirely from the action.
                    action() as Offset
                }
            }
        }
    }
}
