/*
 * Suspends on the ktor AwaitingSlot via sleep(null) and returns its result.
 */
package unnamed

import io.ktor.utils.io.internal.AwaitingSlot

class AwaitingSlotSleepContinuation(
    private val slot: AwaitingSlot,
) {

     suspend operator fun invoke(): Any? = slot.sleep(null)

}
