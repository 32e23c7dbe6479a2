/*
 * Starts the shimmer effect's animation from a suspend context.
 */
package unnamed

import com.valentinilk.shimmer.ShimmerEffect

class ShimmerAnimationRunner(val effect: ShimmerEffect) {
    suspend operator fun invoke() {
        effect.startAnimation()
    }
}
