/*
 * Forwards barcode data, with optional format and label, to this client's actions().sendBarcode.
 */
package unnamed

import com.pelrafen.an3.api.common.Client

suspend fun Client.sendBarcodeCoroutine(
    barcodeData: String,
    barcodeFormat: String?,
    barcodeLabel: String?
) {
    actions().sendBarcode(
        barcodeData,
        barcodeFormat,
        barcodeLabel
    )
}
