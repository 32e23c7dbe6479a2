/*
 * Wraps a fixed Float as a function that returns it on each call.
 */
package unnamed

class FloatSupplier(private val value: Float) : () -> Float {
    override operator fun invoke(): Float = value
}
