/*
 * Runs tryEnsureDelimiter on a look-ahead session and records in the shared BooleanRef whether its
 * result equals the delimiter buffer's remaining byte count.
 */
package unnamed

import io.ktor.utils.io.LookAheadSession
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref

class DelimiterMatchLambda(
    private val matched: Ref.BooleanRef,
    private val delimiterBuffer: ByteBuffer
) : Function1<LookAheadSession, Unit> {
    override fun invoke(lookAheadSession: LookAheadSession) {
        matched.element = io.ktor.http.cio.tryEnsureDelimiter(lookAheadSession, delimiterBuffer) == delimiterBuffer.remaining()
    }
}
