/*
 * Shared function value that returns a new random UUID on each call.
 */
package unnamed

import java.util.UUID

object RandomUuidRef {
    val RANDOM_UUID: () -> UUID = { UUID.randomUUID() }
}
