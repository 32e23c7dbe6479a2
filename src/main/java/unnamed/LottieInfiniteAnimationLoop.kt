/*
 * Runs frame callbacks for a Lottie animation until FrameNanosCallback returns false. Before each
 * frame it chooses whether to pass iterations or finishingIterations.
 */
package unnamed

import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import com.airbnb.lottie.compose.LottieCancellationBehavior
import kotlinx.coroutines.Job

internal suspend fun LottieInfiniteAnimationLoop(
	cancellationBehavior: LottieCancellationBehavior,
  	parentJob: Job,
  	iterations: Int,
  	finishingIterations: Int,
  	animation: LottieAnimationDriver
) {
  	do {
    	var frameIterations = iterations
    	// With the second cancellation behavior, a cancelled parent switches to the finishing iteration count
    	if (cancellationBehavior.ordinal == 1 && !parentJob.isActive) {
      		frameIterations = finishingIterations
    	}
    	// A false result ends the loop, and the cast fails if the callback returns anything other
    	// than a Boolean.
    	val keepRunning = withInfiniteAnimationFrameNanos(FrameNanosCallback(animation, frameIterations, 2)) as Boolean
  	} while (keepRunning)
}
