/*
 * Resumable state for the Lottie library's lottieComposition call. invokeSuspend keeps the resumed
 * value in rawResult and sets the top bit of labelBits without clearing the others. It then calls
 * lottieComposition again with null for every argument except this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.airbnb.lottie.compose.RememberLottieCompositionKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LottieCompositionContinuation(completion: Continuation<Any?>?) :
  ContinuationImpl(completion) {
  var result: Any? = null
  var cacheKey: String? = null
  var url: String? = null
  var context: Any? = null
  var rawResult: Any? = null
  var labelBits: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.rawResult = result.value
    this.labelBits = this.labelBits or Integer.MIN_VALUE
    return RememberLottieCompositionKt.lottieComposition(
      null,
      null,
      null,
      null,
      null,
      null,
      this
    )
  }
}
