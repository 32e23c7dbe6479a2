/*
 * Suspends, passes both untyped arguments to collectWhileMatching and returns its result
 * unchanged.
 */
package unnamed

suspend fun collectWhileContinuation(source: Any?, condition: Any?): Any? =
    collectWhileMatching(source, condition)
