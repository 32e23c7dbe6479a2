/*
 * Function object turning a UUID into its string form, with a shared instance.
 */
package unnamed

import java.util.UUID

class UuidToStringReference : Function1<UUID, String> {
    override fun invoke(
        p1: UUID
    ): String {
        return p1.toString()
    }

    companion object {
        @JvmField
        val instance = UuidToStringReference()
    }
}
