/*
 * Suspends to run the given block on one value and returns its result.
 */
package unnamed

suspend fun BlockInvokeContinuation(block: suspend (Any?) -> Any?, value: Any?): Any? {
    return block(value)
}
