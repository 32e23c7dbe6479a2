/*
 * Supplies random ids that skip the lowest 65536 values.
 */
package unnamed

import kotlin.random.Random

object RandomIdFactory : () -> Int {
    // Random id in [65536, Int.MAX_VALUE]
    override fun invoke(): Int {
        // The bound is exclusive, so the maximum is 2147418111 + 65536 = Int.MAX_VALUE, with no
        // overflow.
        return Random.Default.nextInt(2147418112) + 65536
    }
}
