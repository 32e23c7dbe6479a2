package unnamed

import kotlin.reflect.KCallable
import kotlin.reflect.KParameter
import kotlin.reflect.full.callSuspendBy

/**
 * Calls [callable] with [parameters], suspending if it is a suspend function.
 */
private suspend fun CallSuspendByContinuation(
  callable: KCallable<*>,
  parameters: Map<KParameter, Any?>
): Any? {
  // callSuspendBy also accepts non-suspend callables and calls them without suspending.
  return callable.callSuspendBy(parameters)
}
