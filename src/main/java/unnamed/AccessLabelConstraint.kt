package unnamed

import androidx.constraintlayout.compose.ConstrainScope

/** The camera screen's "no access" label ("To archive", "To live"): in the middle of the screen. */
val AccessLabelConstraint: ConstrainScope.() -> Unit = {
    centerTo(parent)
}
