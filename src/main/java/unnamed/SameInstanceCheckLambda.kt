/*
 * Reports whether the given exception is the very same target instance; the result is always false
 * when the target is a PlaceholderValue or a WrappedFinalException.
 */
package unnamed

class SameInstanceCheckLambda(private val target: ControlFlowException) : suspend (ControlFlowException) -> Boolean {
    override suspend fun invoke(value: ControlFlowException): Boolean {
        return if (this.target !is PlaceholderValue && this.target !is WrappedFinalException) {
            value === this.target
        } else {
            false
        }
    }

}
