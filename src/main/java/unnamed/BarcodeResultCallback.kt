/*
 * Passes each detected barcode's raw value, with the frame bitmap, to the callback, but only when
 * enabled.
 */
package unnamed

import android.graphics.Bitmap

import com.google.mlkit.vision.barcode.common.Barcode

import timber.log.Timber

internal class BarcodeResultCallback(
    private val enabled: Boolean,
    private val callback: (data: String, bitmap: Bitmap?) -> Unit
): Function2<List<Barcode>, Bitmap?, Unit> {
    override fun invoke(barcodes: List<Barcode>, bitmap: Bitmap?) {
        // A disabled instance drops every result.
        if (!enabled) return
        barcodes.forEach { barcode ->
            Timber.d("feix barcode=${ barcode.rawValue }, rect=${ barcode.boundingBox }")
            // A null raw value is passed on as an empty string.
            callback(barcode.rawValue ?: "", bitmap)
        }
    }
}
