/*
 * Emits one null through the FlowEmitter2 receiver, suspending until emit returns.
 */
package unnamed

suspend fun FlowEmitter2.emitNine(): Unit {
    emit(null)
}
