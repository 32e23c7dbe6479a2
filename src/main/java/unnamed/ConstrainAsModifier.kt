/*
 * Attaches a layout reference and its constraint block to a child as parent data, handing them to
 * the parent as a LayoutIdConstraint. Debug inspector info is built only when debug inspection is
 * enabled.
 */
package unnamed

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.`ConstraintLayoutScope$ConstrainAsModifier$special$$inlined$debugInspectorInfo$1`

class ConstrainAsModifier(
    val layoutReference: ConstrainedLayoutReference,
    val constrainBlock: ConstrainScope.() -> Unit
) : InspectorValueInfo(
    if (isDebugInspectorInfoEnabled) `ConstraintLayoutScope$ConstrainAsModifier$special$$inlined$debugInspectorInfo$1`(layoutReference, constrainBlock) else NoInspectorInfo
), ParentDataModifier {

    // Equality depends only on the constrain block.
    override fun equals(other: Any?): Boolean {
        // A value of another type yields null, which never equals the non-null block, so mixed
        // types compare unequal.
        val constrainAsModifier = other as? ConstrainAsModifier
        return this.constrainBlock == constrainAsModifier?.constrainBlock
    }

    override fun hashCode(): Int {
        return constrainBlock.hashCode()
    }

    /**
     * Any incoming parent data is dropped, and each call returns a new LayoutIdConstraint.
     */
    override fun Density.modifyParentData(parentData: Any?): Any? {
        return LayoutIdConstraint(layoutReference, constrainBlock)
    }

}
