/*
 * Starts a Coil interceptor chain at index 0 over the loader's interceptors, using the request as
 * both the initial and the current request, and returns the chain's result. A non-null bitmap
 * marks the placeholder as cached.
 */
package unnamed

import android.graphics.Bitmap
import coil.EventListener
import coil.RealImageLoader
import coil.intercept.RealInterceptorChain
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

class ImageLoadChainRunner(
  private val request: ImageRequest,
  private val loader: RealImageLoader,
  private val size: Size,
  private val listener: EventListener,
  private val bitmap: Bitmap?,
) {
  suspend operator fun invoke(): ImageResult {
    val chain = RealInterceptorChain(
      initialRequest = request,
      interceptors = loader.interceptors,
      index = 0,
      request = request,
      size = size,
      eventListener = listener,
      isPlaceholderCached = bitmap != null,
    )
    return chain.proceed(request)
  }
}
