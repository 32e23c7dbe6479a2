/*
 * Pins a child to the parent's top, centered horizontally.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

val ConstrainTopCenter: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    centerHorizontallyTo(parent)
}
