/*
 * Keeps a Ruler's animation fields in step with an Animator: progress goes back to 0 when the
 * animation ends or is cancelled. Each repeat toggles animationReversed.
 */
package com.pelrafen.an4.ui.camera.views

import android.animation.Animator

class RulerAnimationListener internal constructor(val ruler: Ruler) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
        ruler.animationProgress = 0f
    }

    override fun onAnimationEnd(animation: Animator) {
        ruler.animationProgress = 0f
    }

    override fun onAnimationRepeat(animation: Animator) {
        ruler.animationReversed = !ruler.animationReversed
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
