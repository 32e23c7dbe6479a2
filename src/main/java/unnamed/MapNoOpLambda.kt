/*
 * Single shared callback that accepts any map and does nothing.
 */
package unnamed

object MapNoOpLambda : (Map<*, *>) -> Unit {
    override fun invoke(p: Map<*, *>) = Unit
}
