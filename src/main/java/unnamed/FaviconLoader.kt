/*
 * Fetches the favicon from the given client, returning its result.
 */
package unnamed

import com.pelrafen.an3.api.common.Client

internal object FaviconLoader {
  suspend fun load(client: Client) = client.favicon()
}
