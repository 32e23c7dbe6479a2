/*
 * Supplies Google Maps tile overlays by downloading PNG tiles from the OpenStreetMap tile server
 * for each requested x, y and zoom. getTile builds the tile path, opens a connection through the
 * companion's redirect-following helper, and wraps the response body in a 256x256 Tile. A non-200
 * status or any exception is logged and yields null, and the connection is disconnected in every
 * case.
 */
package com.pelrafen.an4.ui.utils.map_utils

import android.content.Context
import android.os.Build
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import java.net.HttpURLConnection
import java.net.URL
import kotlin.io.readBytes
import timber.log.Timber

internal class OSMTileProvider(val context: Context) : TileProvider {

    override fun getTile(
        x: Int,
        y: Int,
        z: Int,
    ): Tile? {
        var connection: HttpURLConnection? = null
        // The server path puts zoom first, so x=3, y=5, z=4 requests tile 4/3/5.png.
        val tileUrl = String.format("http://tile.openstreetmap.org/%d/%d/%d.png", z, x, y)
        try {
            connection = openFollowingRedirects(tileUrl)
            connection.connect()
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                Timber.e("Error load OSM tile. HTTP ${connection.responseCode}, ${connection.responseMessage}, url=$tileUrl")
                return null
            }
            // InputStream.readAllBytes is only available from API 33, so older versions use
            // Kotlin's readBytes extension instead.
            val tileBytes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                connection.inputStream.readAllBytes()
            } else {
                connection.inputStream.readBytes()
            }
            return Tile(256, 256, tileBytes)
        } catch (e: Exception) {
            Timber.e(e, "Error load OSM tile, url=$tileUrl")
        } finally {
            connection?.disconnect()
        }
        return null
    }

    private companion object {
        // Follows 301/302/303 redirects by reopening the connection at the Location header.
        private fun openFollowingRedirects(url: String): HttpURLConnection {
            var currentUrl = url
            while (true) {
                val conn: HttpURLConnection = URL(currentUrl).openConnection() as HttpURLConnection
                conn.connectTimeout = 20_000
                conn.readTimeout = 60_000
                conn.setRequestProperty("user-agent", "com.pelrafen.an3")

                // Reading responseCode sends the request, so each pass is a full round trip, and
                // the returned connection is already open, which makes the later connect() call a
                // no-op.
                val status: Int = conn.responseCode
                val redirect: Boolean = status == HttpURLConnection.HTTP_MOVED_TEMP
                        || status == HttpURLConnection.HTTP_MOVED_PERM
                        || status == HttpURLConnection.HTTP_SEE_OTHER
                if (!redirect) return conn

                currentUrl = conn.getHeaderField("Location").also { conn.disconnect() }
            }
        }
    }
}
