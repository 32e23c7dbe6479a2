package unnamed

import io.ktor.http.cio.tryEnsureDelimiter
import io.ktor.utils.io.LookAheadSuspendSession

import java.io.IOException
import java.nio.ByteBuffer

import kotlin.jvm.internal.Ref

/**
 * Waits until enough bytes for the delimiter are available and checks them.
 * Clears [delimiterFound] when the input ends first.
 */
internal class MultipartDelimiterCheck(
    private val buffer: ByteBuffer,
    private val delimiterFound: Ref.BooleanRef,
) {
    suspend operator fun invoke(session: LookAheadSuspendSession): Unit = with(session) {
        // The second wait lets a shorter tail still be checked; only input with no bytes left
        // clears the flag.
        if (awaitAtLeast(buffer.remaining()) || awaitAtLeast(1)) {
            // Any count other than the full delimiter length, including a partial match at end of
            // input, is a broken delimiter.
            if (tryEnsureDelimiter(session, buffer) != buffer.remaining()) {
                throw IOException("Broken delimiter occurred")
            }
        } else {
            delimiterFound.element = false
        }
    }
}
