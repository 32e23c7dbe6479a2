/*
 * Runs one progress animation on the controller's e: it snaps to the start value, animates toward
 * the end value, and calls onFinished only after that animation returns.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec

import com.fendetor.appyx.interactions.model.progress.AnimatedProgressController

suspend fun animateProgress(
            animatedProgressController: AnimatedProgressController,
            startProgress: Function0<*>,
            endProgress: Function0<*>,
            animationSpec: AnimationSpec<Any?>,
            reverse: Boolean,
            currentProgress: Float,
            onFinished: Function0<*>
        ) {
            animatedProgressController.e.snapTo(startProgress.invoke())
            // The third argument is the initial velocity, so a reverse run starts at zero velocity
            // and otherwise currentProgress is passed as the starting velocity.
            animatedProgressController.e.animateTo(
                endProgress.invoke(),
                animationSpec,
                if (reverse) 0.0f else currentProgress,
                AnimatedProgressUpdater(
                    animatedProgressController, 7
                )
            )
            onFinished.invoke()
        }
