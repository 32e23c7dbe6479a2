/*
 * Encodes one pixel of the given ARGB color as a PNG once, at construction, and returns those same
 * bytes for every tile, so the overlay is filled with that color.
 */
package com.pelrafen.an4.ui.utils.map_utils

import android.graphics.Bitmap
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import java.io.ByteArrayOutputStream

class ColorTileProvider(color: Int): TileProvider {

    private val imageBytes: ByteArray

    init {
        val bitmap = Bitmap.createBitmap(intArrayOf(color), 1, 1, Bitmap.Config.ARGB_8888)
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        imageBytes = stream.toByteArray()
    }

    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        // The tile is declared 1×1 pixels, so the map stretches that single pixel over the whole
        // tile square.
        return Tile(1, 1, imageBytes)
    }
}
