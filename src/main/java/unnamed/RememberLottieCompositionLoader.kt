/*
 * Loads a Lottie composition into compositionState, retrying after failures for as long as onRetry
 * allows, and fails the state with the last error if it gives up.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.ensureLeadingPeriod
import com.airbnb.lottie.compose.ensureTrailingSlash
import com.airbnb.lottie.compose.lottieComposition

suspend fun RememberLottieCompositionLoader(
    onRetry: suspend (retryCount: Int, totalDuration: Throwable) -> Boolean,
    context: Context,
    spec: LottieCompositionSpec,
    url: String,
    imageAssetsFolder: String,
    fileName: String,
    cacheKey: String,
    compositionState: MutableState<LottieCompositionResultImpl>
) {
    var retryCount = 0
    var totalDuration: Throwable? = null

    // keeps loading until a composition arrives or onRetry declines another attempt
    while (!compositionState.value.isSuccess) {
        // The first attempt skips onRetry; later attempts pass the count and the last error, which
        // is non-null because only the catch raises retryCount.
        if (retryCount == 0 || onRetry(retryCount, totalDuration!!)) {
            try {
                compositionState.value.complete(
                    context.lottieComposition(
                        spec,
                        url.ensureTrailingSlash(),
                        imageAssetsFolder.ensureTrailingSlash(),
                        fileName.ensureLeadingPeriod(),
                        cacheKey
                    )
                )
            } catch (e: Throwable) {
                totalDuration = e
                retryCount++
            }
        } else {
            break
        }
    }

    // For example, if the first load throws and onRetry(1, error) returns false, the loop breaks
    // and the state fails with that error.
    if (!compositionState.value.isComplete && totalDuration != null) {
        compositionState.value.completeExceptionally(totalDuration)
    }
}
