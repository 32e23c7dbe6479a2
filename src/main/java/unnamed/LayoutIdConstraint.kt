/*
 * Tags a constrained-layout child with its reference id as layout id and carries that child's
 * constraint block.
 */
package unnamed

import androidx.compose.ui.layout.LayoutIdParentData
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LayoutIdConstraint(
    private val ref: ConstrainedLayoutReference,
    private val constrain: (ConstrainScope.() -> Unit)
) : LayoutIdParentData {
    override val layoutId = ref.id

    override fun equals(other: Any?): Boolean {
        // Equal only when the reference ids match and the constrain values are equal by their own
        // equals.
        return other is LayoutIdConstraint && (ref.id == other.ref.id && constrain == other.constrain)
    }

    override fun hashCode(): Int {
        var result = ref.id.hashCode()
        // Mixes the same two fields that equals compares, using the usual 31 multiplier, so equal
        // objects hash alike.
        result = 31 * result + constrain.hashCode()
        return result
    }
}
