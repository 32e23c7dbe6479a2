package com.pelrafen.an4.ui.camera.views

import android.animation.Animator

import com.pelrafen.an4.ui.utils.SimpleAnimatorListener

import timber.log.Timber

/**
 * Only the end of the animation is handled, and that end applies the ruler's targetTime through
 * setTimeInternal with true.
 */
class RulerScrollListener internal constructor(val ruler: Ruler) : SimpleAnimatorListener() {

    override fun onAnimationEnd(animation: Animator) {
        Timber.d("scroll to point ended")
        ruler.setTimeInternal(ruler.targetTime, true)
    }
}
