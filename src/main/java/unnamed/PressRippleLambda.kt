/*
 * Runs the ripple animation and removes the press from the owner's interactions afterwards, even
 * on cancellation or failure.
 */
package unnamed

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAnimation

internal suspend fun RippleAnimation.pressRippleLambda(owner: RippleStateHolder, press: PressInteraction.Press) {
    try {
        animate()
    } finally {
        owner.interactions.remove(press)
    }
}
