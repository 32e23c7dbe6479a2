package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Constrains the camera view: below the anchor when expanded, otherwise at the parent's top;
// either fixed width filling the height, or centered with a fixed height.
class CameraConstraintsLambda(val anchorRef: ConstrainedLayoutReference, val fillWidth: Boolean, val widthDp: Float, val heightDp: Float, val expandedState: MutableState<Boolean>) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        if (expandedState.value) scope.top.linkTo(anchorRef.bottom) else scope.top.linkTo(scope.parent.top)

        // fillToConstraints stretches the height between the top link and the parent's bottom, so
        // both vertical links must stay. widthDp applies only here.
        if (fillWidth) {
            scope.start.linkTo(scope.parent.start)
            scope.bottom.linkTo(scope.parent.bottom)
            scope.width = Dimension.value(widthDp.dp)
            scope.height = Dimension.fillToConstraints
        } else {
            // With no bottom link, the fixed height hangs from the top link alone. heightDp
            // applies only here.
            scope.centerHorizontallyTo(scope.parent)
            scope.height = Dimension.value(heightDp.dp)
        }
    }
}
