/*
 * A Location callback that ignores every location, shared through one companion instance.
 */
package unnamed

import android.location.Location

internal class NoOpLocationConsumer : (Location) -> Unit {
    override fun invoke(p1: Location) = Unit

    companion object {
        val instance = NoOpLocationConsumer()
    }
}
