/*
 * Turns a flow of Server values into QR code bitmaps. collect wraps the downstream collector in
 * Collector, so each upstream emission is encoded and passed on in order, inside the collecting
 * coroutine.
 */
package com.pelrafen.an4.ui.share_qr

import android.graphics.Bitmap
import com.pelrafen.an3.model.Server
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Encodes each server's URL as a 1000x1000 QR code bitmap.
class ShareQrBitmapFlow(
    private val upstream: Flow<Server>,
) : Flow<Bitmap> {

    override suspend fun collect(collector: FlowCollector<Bitmap>) {

        upstream.collect(Collector(collector))
    }

    private class Collector(
        private val downstream: FlowCollector<Bitmap>
    ) : FlowCollector<Server> {
        override suspend fun emit(value: Server) {
            // The encoding runs on the collector's dispatcher and holds it for the whole 1000x1000
            // render. A null url is encoded as an empty string.
            val bitmap = BarcodeEncoder().encodeBitmap(
                value.url?.toString() ?: "",
                BarcodeFormat.QR_CODE,
                1000,
                1000
            )
            downstream.emit(bitmap)
        }
    }
}
