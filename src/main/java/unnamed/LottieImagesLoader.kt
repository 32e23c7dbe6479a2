/*
 * Prepares each image asset of a Lottie composition in turn, first attempting a base64 decode and
 * then an asset load keyed by cacheKey.
 */
package unnamed

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.maybeDecodeBase64Image
import com.airbnb.lottie.compose.maybeLoadImageFromAsset

class LottieImagesLoader(
    private val context: Context,
    private val composition: LottieComposition,
    private val cacheKey: String?
) {
    suspend fun load() {
        for (asset in composition.images.values) {
            maybeDecodeBase64Image(asset)
            maybeLoadImageFromAsset(context, asset, cacheKey)
        }
    }
}
