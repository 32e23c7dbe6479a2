/*
 * Resumable state for ArchiveRepository.findAll. invokeSuspend stores the resumed value, sets the
 * top bit of labelBits and calls findAll again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FindAllContinuation(
  @JvmField val owner: ArchiveRepository,
  completion: kotlin.coroutines.Continuation<Any?>
) : ContinuationImpl(completion) {
  var result: Any? = null
  var labelBits: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    labelBits = labelBits or Integer.MIN_VALUE
    return owner.findAll(null, this)
  }
}
