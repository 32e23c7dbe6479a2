/*
 * A shared no-op object usable wherever a () -> Unit callback is needed.
 */
package unnamed

object UnitLambda : () -> Unit {
    override fun invoke() {}
}
