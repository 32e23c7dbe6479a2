/*
 * Sets all four elevations from values on the animator, then calls snapElevation() after them.
 */
package unnamed

suspend fun applyElevationAndSnap(animator: ElevationAnimator, values: ElevationValues) {
    animator.apply {
        defaultElevation = values.default
        pressedElevation = values.pressed
        hoveredElevation = values.hovered
        focusedElevation = values.focused
        snapElevation()
    }
}
