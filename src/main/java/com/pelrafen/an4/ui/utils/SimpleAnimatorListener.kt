/*
 * Implements every Animator.AnimatorListener callback as an empty body, so subclasses override
 * only the events they need.
 */
package com.pelrafen.an4.ui.utils

import android.animation.Animator

abstract class SimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
