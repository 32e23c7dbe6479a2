/*
 * Calls the AxxonNext plate search with zero and null arguments.
 */
package unnamed

import com.pelrafen.an3.api.axxonnext.AxxonNextClient

class SearchPlateContinuation(
  private val client: AxxonNextClient
) {
  suspend fun resume() = client.searchApi.searchPlate(0L, 0L, null, null)
}
