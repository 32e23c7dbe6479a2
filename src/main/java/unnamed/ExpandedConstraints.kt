package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * The camera screen's events panel: beside the video on a wide screen ([expanded]), else under
 * it, filling what the video leaves. With the video at its full size nothing is left, and the
 * panel has no room.
 */
class ExpandedConstraints(
    private val expanded: Boolean,
    private val video: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.run {
        if (expanded) {
            start.linkTo(video.end)
            top.linkTo(parent.top)
        } else {
            start.linkTo(parent.start)
            top.linkTo(video.bottom)
        }
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
