/*
 * Returns the result of calling top-level b with null.
 */
package unnamed

import io.ktor.util.b

class WriteChannelContinuation {
    suspend fun write() = b(null)
}
