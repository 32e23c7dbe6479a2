/*
 * One callback that either draws or moves an item, chosen by kind. Kinds 0 and 1 draw a rectangle
 * in the packed color with an alpha read from the stored function. Any other kind, such as the 2
 * set by the animation constructor, updates the placement.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset

internal class LazyItemAnimationBlock private constructor(
    val kind: Int,
    val packedValue: Long,
    val target: Any
) : Function1<Any?, Unit> {
    constructor(kind: Int, color: Long, alpha: Function0<Number>) : this(kind, color, alpha as Any)

    constructor(animation: LazyLayoutItemAnimation, offset: Long) : this(2, offset, animation)

    override fun invoke(arg: Any?) {
        when {
            // The delta is the animated offset minus the packed offset; for example, 4 minus 10 on
            // x gives -6.
            kind != 0 && kind != 1 -> {
                (target as LazyLayoutItemAnimation).placementDelta = (arg as Animatable<IntOffset, *>).value - IntOffset(packedValue)
                target.c.invoke()
            }
            else -> {
                // The argument must be a DrawScope here, or the cast throws.
                DrawUtils.drawRect(
                    arg as DrawScope,
                    packedValue, 0L, 0L,
                    (target as Function0<Number>).invoke().toFloat(),
                    null, null, 0, 118, null)
            }
        }
    }
}
