/*
 * Function object that parses a string into a UUID; malformed input throws
 * IllegalArgumentException.
 */
package unnamed

import java.util.UUID

object UuidFromStringReference : (String) -> UUID {
    override fun invoke(p1: String): UUID {
        return UUID.fromString(p1)
    }
}
