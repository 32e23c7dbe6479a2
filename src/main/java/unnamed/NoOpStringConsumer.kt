/*
 * Accepts a string and ignores it, returning Unit where a callback is required.
 */
package unnamed

object NoOpStringConsumer : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
