/*
 * Builds bitmap flows from a server's archive or live images: each call takes the provider's
 * client flow and flattens a per-client image flow into it, with live work moved to the IO
 * dispatcher.
 */
package com.pelrafen.an4.utils.network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.pelrafen.an3.model.Bounds
import com.pelrafen.an3.model.axxonnext.CameraList
import com.pelrafen.an3.utils.cache.BitmapCache
import com.pelrafen.an4.utils.app_settings.Features
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import unnamed.CachedImageFlowLambda
import unnamed.ImageLoadFlowBuilder

class ImageLoader(
    private val clientProvider: ClientProvider,
    val bitmapCache: BitmapCache,
    val features: Features,
) {

    /**
     * BitmapFactory.decodeByteArray yields null for bytes it cannot decode, so the archive flow
     * carries nullable bitmaps.
     */
    fun getArchive(serverId: Long, archive: CameraList.StreamIdContainer, timestamp: Long, desiredHeight: Int = 480, bounds: Bounds? = null): Flow<Bitmap?> {
        // Non-positive heights fall back to 2048
        val key = if (desiredHeight > 0) desiredHeight else 2048
        // flatMapConcat handles one client emission at a time, finishing its image flow before
        // starting the next.
        return clientProvider.get(serverId).flatMapConcat {
            ImageLoadFlowBuilder(
                this,
                archive,
                timestamp,
                desiredHeight,
                bounds,
                key).build(it)
        }.map { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }

    fun getLive(serverId: Long, cameraId: String, height: Int = 0): Flow<Bitmap> {
        return clientProvider.get(serverId).flatMapConcat(CachedImageFlowLambda(this, cameraId, height)).flowOn(Dispatchers.IO)
    }
}
