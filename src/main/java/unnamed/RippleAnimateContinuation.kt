package unnamed

import androidx.compose.material.ripple.RippleAnimation

/**
 * Suspends for as long as the ripple's animate call runs.
 */
suspend fun animateRippleAnimation(rippleAnimation: RippleAnimation) {
    rippleAnimation.animate()
}
