/*
 * Drives a LottieAnimatable from a play flag. It resets to the start when playback begins and
 * restartOnPlay is set, records the flag in isPlaying, and while playing runs animate with the
 * given composition and settings.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.resetToBeginning

internal suspend fun lottieAnimateLambda(playing: Boolean, restartOnPlay: Boolean, lottieAnimatable: LottieAnimatable, composition: LottieComposition?, iterations: Int, speed: Float, clipSpec: LottieClipSpec?, cancellationBehavior: LottieCancellationBehavior, isPlaying: MutableState<Boolean>) {
    // Resets only on a change from stopped to playing, so repeated calls with playing true do not
    // restart.
    if (playing && !isPlaying.value && restartOnPlay) {
        lottieAnimatable.resetToBeginning()
    }
    isPlaying.value = playing

    if (playing) {
        // Starting from the current progress, with continueFromPreviousAnimate false, resumes
        // where a paused animation stopped, or at zero after a reset.
        val initialProgress = lottieAnimatable.progress

        lottieAnimatable.animate(
            composition = composition,
            iterations = iterations,
            speed = speed,
            clipSpec = clipSpec,
            initialProgress = initialProgress,
            continueFromPreviousAnimate = false,
            cancellationBehavior = cancellationBehavior
        )
    }
}
