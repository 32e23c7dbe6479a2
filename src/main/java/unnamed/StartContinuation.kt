package unnamed

import com.pelrafen.an3.api.axxonnext.MediaExport

/**
 * See [com.pelrafen.an3.api.axxonnext.MediaExport.start]
 */
private suspend fun StartContinuation(
  client: MediaExport
): Any? = client.start(null, 0, 0, null, null)
