/*
 * Runs one suspending call to c on the given base, returning its result.
 */
package unnamed

import io.ktor.http.cio.CIOMultipartDataBase

class MultipartContinuation2(
    private val base: CIOMultipartDataBase
) {
    suspend fun resume() = base.c()
}
