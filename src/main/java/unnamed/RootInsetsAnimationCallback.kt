/*
 * Feeds window inset animations into a RootWindowInsets holder for five types: ime, status bars,
 * navigation bars, system gestures and display cutout. The platform calls onPrepare before an
 * animation, onProgress on each frame and onEnd when it finishes. Each hook tests the animation's
 * type mask bit by bit, so one animation that covers several types updates each of them.
 * onProgress copies the current insets and a fraction into every type that some running animation
 * covers, and passes the platform insets on unchanged.
 */
package unnamed

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.google.accompanist.insets.MutableWindowInsetsType
import com.google.accompanist.insets.RootWindowInsets
import com.google.accompanist.insets.updateFrom

/**
 * DISPATCH_MODE_STOP keeps these callbacks from being sent on to child views.
 */
class RootInsetsAnimationCallback(
    val windowInsets: RootWindowInsets,
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Example: a mask that holds both the ime and status bar bits ends both types, and a mask
        // with none of the five bits ends none.
        if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            windowInsets.ime.onAnimationEnd()
        }
        if ((animation.typeMask and WindowInsetsCompat.Type.statusBars()) != 0) {
            windowInsets.statusBars.onAnimationEnd()
        }
        if ((animation.typeMask and WindowInsetsCompat.Type.navigationBars()) != 0) {
            windowInsets.navigationBars.onAnimationEnd()
        }
        if ((animation.typeMask and WindowInsetsCompat.Type.systemGestures()) != 0) {
            windowInsets.systemGestures.onAnimationEnd()
        }
        if ((animation.typeMask and WindowInsetsCompat.Type.displayCutout()) != 0) {
            windowInsets.displayCutout.onAnimationEnd()
        }
    }

    /**
     * Tests the same bits as onEnd, so for any one animation each type whose onAnimationStart runs
     * here gets a matching onAnimationEnd there.
     */
    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if ((animation.typeMask and WindowInsetsCompat.Type.ime()) != 0) {
            windowInsets.ime.onAnimationStart()
        }
        if ((animation.typeMask and WindowInsetsCompat.Type.statusBars()) != 0) {
            windowInsets.statusBars.onAnimationStart()
        }
        if ((animation.typeMask and WindowInsetsCompat.Type.navigationBars()) != 0) {
            windowInsets.navigationBars.onAnimationStart()
        }
        if ((animation.typeMask and WindowInsetsCompat.Type.systemGestures()) != 0) {
            windowInsets.systemGestures.onAnimationStart()
        }
        if ((animation.typeMask and WindowInsetsCompat.Type.displayCutout()) != 0) {
            windowInsets.displayCutout.onAnimationStart()
        }
    }

    override fun onProgress(
        platformInsets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat {
        // Each type is checked against the whole running list, so it updates only while some
        // running animation covers it and otherwise keeps its last animated values.
        updateAnimatedInsets(windowInsets.ime, platformInsets, runningAnimations, WindowInsetsCompat.Type.ime())
        updateAnimatedInsets(windowInsets.statusBars, platformInsets, runningAnimations, WindowInsetsCompat.Type.statusBars())
        updateAnimatedInsets(windowInsets.navigationBars, platformInsets, runningAnimations, WindowInsetsCompat.Type.navigationBars())
        updateAnimatedInsets(windowInsets.systemGestures, platformInsets, runningAnimations, WindowInsetsCompat.Type.systemGestures())
        updateAnimatedInsets(windowInsets.displayCutout, platformInsets, runningAnimations, WindowInsetsCompat.Type.displayCutout())
        // Nothing is consumed here; the insets are returned as they were received.
        return platformInsets
    }

    companion object {
        // Copies the platform insets of the given type while one of its animations runs,
        // using the largest fraction among the running animations
        @JvmStatic
        fun updateAnimatedInsets(
            type: MutableWindowInsetsType,
            platformInsets: WindowInsetsCompat,
            runningAnimations: List<WindowInsetsAnimationCompat>,
            typeMask: Int,
        ) {
            // The type is left untouched when no running animation carries its bit.
            if (runningAnimations.any { (it.typeMask and typeMask) != 0 }) {
                type.animatedInsets.updateFrom(platformInsets.getInsets(typeMask))
                // The maximum is taken over every running animation, not only those of this type:
                // with an ime animation at 0.3 and a status bar animation at 0.8, ime gets 0.8.
                type.animationFraction = runningAnimations.maxOf { it.fraction }
            }
        }
    }
}
