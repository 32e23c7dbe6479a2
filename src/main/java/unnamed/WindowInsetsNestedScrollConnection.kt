/*
 * Lets nested scrolling show or hide one window insets type by taking control of its insets
 * animation. Pre-scroll and pre-fling pass motion in the hide direction, and post-scroll and
 * post-fling pass motion in the show direction. A scroll with no controller requests control and
 * consumes the scroll; once onReady supplies a controller, scrolls move the insets in whole
 * pixels. A fling waits for the controller if needed, then either runs a decay animation past a
 * bound or settles to the nearer end. onFinished and onCancelled call reset, which clears all
 * shared state.
 */
package unnamed

import android.os.CancellationSignal
import android.view.View
import android.view.WindowInsetsAnimationControlListener
import android.view.WindowInsetsAnimationController

import androidx.compose.foundation.layout.AndroidWindowInsets
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Velocity

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class WindowInsetsNestedScrollConnection(
    val windowInsets: AndroidWindowInsets,
    val view: View,
    val insetsConverter: WindowInsetsConverter,
    val density: Density,
) : NestedScrollConnection, WindowInsetsAnimationControlListener {
    /**
     * The same signal is passed to every control request.
     */
    val cancellationSignal = CancellationSignal()
    var controller: WindowInsetsAnimationController? = null
    /**
     * Prevents duplicate control requests, and is cleared in onReady and reset.
     */
    var controlRequested = false
    /**
     * A fling suspended while it waits for control, which is resumed with the controller in
     * onReady or with null in reset.
     */
    var readyContinuation: CancellableContinuation<WindowInsetsAnimationController?>? = null
    /**
     * Holds the fraction of a pixel left over from the last scroll step.
     */
    var accumulatedOffset = 0f
    var cancelJob: Job? = null

    fun reset() {
        // Finishes only a controller that is ready, leaving the insets shown if they are currently
        // visible.
        controller?.takeIf { it.isReady }?.finish(windowInsets.isVisible)
        controller = null
        // Resuming with null makes a waiting settleFling return Velocity.Zero.
        readyContinuation?.resume(null, ResumeCancellationHandler.RESET)
        readyContinuation = null
        cancelJob?.cancel(ScrollCancellationException(5))
        cancelJob = null
        accumulatedOffset = 0f
        controlRequested = false
    }

    /**
     * A positive flingVelocity moves toward shown and a negative one toward hidden, and isShow is
     * true only for post-fling.
     */
    suspend fun settleFling(velocity: Velocity, flingVelocity: Float, isShow: Boolean): Velocity {
        cancelJob?.cancel(ScrollCancellationException(5))
        cancelJob = null
        accumulatedOffset = 0f
        // Since && binds tighter than ||, a zero pre-fling velocity does nothing, while a zero
        // post-fling velocity can still settle partly shown insets.
        if (flingVelocity == 0f && !isShow ||
            (controller == null && windowInsets.isVisible == isShow)
        ) {
            return Velocity.Zero
        }
        // Suspends until onReady or reset resumes the continuation.
        val controller = this.controller ?: suspendCancellableCoroutine { continuation ->
            readyContinuation = continuation
            requestControl()
        }
        if (controller == null) {
            return Velocity.Zero
        }
        val hiddenStateValue = with(insetsConverter) { controller.hiddenStateInsets.valueOf() }
        val shownStateValue = with(insetsConverter) { controller.shownStateInsets.valueOf() }
        val originalInsets = controller.currentInsets
        val originalInsetsValue = with(insetsConverter) { originalInsets.valueOf() }
        // The fling points toward the end where the insets already are, so the controller finishes
        // there.
        if ((flingVelocity <= 0 && originalInsetsValue == hiddenStateValue) ||
            (flingVelocity >= 0 && originalInsetsValue == shownStateValue)
        ) {
            // If staying where we are, just finish.
            controller.finish(originalInsetsValue == shownStateValue)
            this.controller = null
            return Velocity.Zero
        }
        val decayCalculator = FlingDecayCalculator(density)
        val projectedEnd =
            originalInsetsValue + decayCalculator.calculate(flingVelocity)

        // If progress is <= 50%, we're projecting to hide. If it's > 50%, we're projecting to show
        val progress = (projectedEnd - hiddenStateValue) / (shownStateValue - hiddenStateValue)
        val reveal = progress > 0.5f
        val endValue = if (reveal) shownStateValue else hiddenStateValue
        // If the projection passes a bound, a decay animation runs and the leftover velocity is
        // reported; otherwise the insets settle to endValue.
        return if ((projectedEnd > shownStateValue) || (projectedEnd < hiddenStateValue)) {
            val remainingVelocity = Ref.FloatRef()
            coroutineScope(
                FlingAnimationBlock(
                    flingVelocity, originalInsetsValue, hiddenStateValue, shownStateValue, decayCalculator,
                    this, controller, remainingVelocity, reveal
                )
            )
            with(insetsConverter) {
                velocity.consumedVelocity(remainingVelocity.element)
            }
        } else {
            coroutineScope(
                SettleAnimationBlock(flingVelocity, originalInsetsValue, endValue, this, controller, reveal)
            )
            with(insetsConverter) {
                velocity.consumedVelocity(0f)
            }
        }
    }

    /**
     * Asks for control at most once until it is granted or reset, and makes no request when the
     * view has no insets controller.
     */
    fun requestControl() {
        if (!controlRequested) {
            controlRequested = true
            view.windowInsetsController?.let {
                WindowInsetsAnimationApi.controlAnimation(
                    it, windowInsets.type, cancellationSignal, this@WindowInsetsNestedScrollConnection
                )
            }
        }
    }

    fun applyScroll(velocity: Offset, direction: Float): Offset {
        cancelJob?.cancel(ScrollCancellationException(5))
        cancelJob = null
        val c = controller
        // With no motion, or with no controller and the insets already in the state the scroll
        // heads toward, nothing is consumed.
        if (direction == 0f ||
            (windowInsets.isVisible == direction > 0) && c == null
        ) return Offset.Zero // Not controlling, but didn't actually consume
        // While control is pending, the whole scroll is consumed so that it does not move the
        // content underneath.
        if (c == null) {
            accumulatedOffset = 0f
            requestControl()
            // If we haven't received control yet, eat up all of the scroll available so that it
            // seems to be animating nicely.
            return with(insetsConverter) { velocity.consumedOffsets() }
        }

        val hiddenStateValue = with(insetsConverter) { c.hiddenStateInsets.valueOf() }
        val shownStateValue = with(insetsConverter) { c.shownStateInsets.valueOf() }
        val originalInsets = c.currentInsets
        val originalInsetsValue = with(insetsConverter) { originalInsets.valueOf() }
        // Nothing more can move in this direction, so the carried fraction is dropped.
        if (originalInsetsValue == (if (direction > 0) shownStateValue else hiddenStateValue)) {
            // We're either showing and all the way shown or hiding and all the way hidden
            accumulatedOffset = 0f
            return Offset.Zero
        }

        // Compute the new insets value; the fractional part is carried over to the next scroll.
        val change = originalInsetsValue + direction + accumulatedOffset
        val targetValue = change.roundToInt().coerceIn(hiddenStateValue, shownStateValue)
        accumulatedOffset = change - change.roundToInt()

        // The insets are set only when the rounded target actually differs from the current value.
        if (targetValue != originalInsetsValue) {
            val newInsets = insetsConverter.adjustInsets(originalInsets, targetValue)
            WindowInsetsAnimationApi.setInsets(c, newInsets)
        }
        return with(insetsConverter) { velocity.consumedOffsets() }
    }

    override fun onReady(controller: WindowInsetsAnimationController, types: Int) {
        this.controller = controller
        controlRequested = false // We're no longer requesting control since we have control
        readyContinuation?.resume(controller, ResumeCancellationHandler.READY)
        readyContinuation = null
    }

    /**
     * Both finishing and cancelling the animation clear all state through reset.
     */
    override fun onFinished(controller: WindowInsetsAnimationController) {
        reset()
    }

    override fun onCancelled(controller: WindowInsetsAnimationController?) {
        reset()
    }

    /**
     * Flings arriving before the child has consumed them are used only to hide.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        return settleFling(
            available,
            with(insetsConverter) { available.x.hideMotion(available.y) },
            /* isShow = */ false
        )
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return applyScroll(
            available,
            with(insetsConverter) { available.x.hideMotion(available.y) }
        )
    }

    /**
     * Velocity left over after the child has consumed its share is used to show.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return settleFling(
            available,
            with(insetsConverter) { available.x.showMotion(available.y) },
            /* isShow = */ true
        )
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return applyScroll(
            available,
            with(insetsConverter) { available.x.showMotion(available.y) }
        )
    }
}
