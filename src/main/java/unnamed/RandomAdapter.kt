/*
 * Adapts a Kotlin Random to the java.util.Random type, forwarding each generator call to delegate.
 */
package unnamed

import kotlin.random.Random

class RandomAdapter(private val delegate: Random): java.util.Random() {
    private var seedSet = false

    /**
     * java.util.Random's constructor calls setSeed, so the first call is accepted and its seed
     * ignored, and any later call throws.
     */
    override fun setSeed(seed: Long) {
        if (seedSet) {
            throw UnsupportedOperationException("Setting seed is not supported.")
        }
        seedSet = true
    }

    /**
     * next is protected in java.util.Random and is widened to public here; inherited methods that
     * are not overridden, such as nextGaussian, draw their bits from delegate through it.
     */
    public override fun next(bits: Int) = delegate.nextBits(bits)

    override fun nextBoolean() = delegate.nextBoolean()

    override fun nextBytes(bytes: ByteArray) {
        delegate.nextBytes(bytes)
    }

    override fun nextDouble() = delegate.nextDouble()

    override fun nextFloat() = delegate.nextFloat()

    override fun nextInt() = delegate.nextInt()

    override fun nextInt(bound: Int) = delegate.nextInt(bound)

    override fun nextLong() = delegate.nextLong()

    private companion object {
        private const val serialVersionUID = 0L
    }
}
