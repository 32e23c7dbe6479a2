/*
 * A suspending function that returns null as soon as it is called.
 */
package unnamed

class EmptySuspendLambda : suspend () -> Any? {
  override suspend operator fun invoke(): Any? = null
}
