// Host stand-in for ML Kit's barcode decoder, a native library built for Android that cannot load here: the client
// BarcodeScanning.getClient hands out decodes each image with zxing. Also starts ML Kit as its manifest provider does.
package com.pelrafen.start

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import java.nio.ByteBuffer
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static

/**
 * On a device ML Kit starts in its manifest provider (`MlKitInitProvider`), which Android creates when the process
 * starts; Robolectric creates a manifest's provider only when it is resolved, so the host resolves it where ML Kit
 * first asks for its context.
 */
@Implements(className = "com.google.mlkit.common.sdkinternal.MlKitContext", isInAndroidSdk = false)
class ShadowMlKitContext {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): MlKitContext {
            val app = RuntimeEnvironment.getApplication()
            app.contentResolver.acquireContentProviderClient("${app.packageName}.mlkitinitprovider")?.close()
            return reflector(MlKitContextReflector::class.java).getInstance()
        }
    }

    @ForType(MlKitContext::class)
    interface MlKitContextReflector {
        @Static
        @Direct
        fun getInstance(): MlKitContext
    }
}

/** ML Kit's barcode client (`BarcodeScanning.getClient(options)`, the app's call): a [HostBarcodeScanner]. */
@Implements(className = "com.google.mlkit.vision.barcode.BarcodeScanning", isInAndroidSdk = false)
class ShadowBarcodeScanning {
    companion object {
        @JvmStatic
        @Implementation
        fun getClient(options: BarcodeScannerOptions): BarcodeScanner = HostBarcodeScanner(options.zza()) // its formats
    }
}

/**
 * Decodes the camera's images (`InputImage.fromMediaImage` of a YUV frame, as the app's analyser makes them) with
 * zxing: every code of the formats asked for, with its raw and display value, format, corners and bounding box. The
 * image is read as it lies (the host camera's frames are upright); value types are not parsed (TYPE_UNKNOWN).
 */
class HostBarcodeScanner(private val formats: Int) : BarcodeScanner {
    override fun process(image: InputImage): Task<List<Barcode>> {
        val frame = image.mediaImage ?: unsupported("an image not from a camera frame")
        val luminance = frame.planes[0].buffer.let { y -> ByteArray(y.capacity()).also { y.duplicate().apply { rewind() }.get(it) } }
        val source = PlanarYUVLuminanceSource(luminance, frame.planes[0].rowStride, frame.height, 0, 0, frame.width, frame.height, false)
        val hints = mapOf(DecodeHintType.TRY_HARDER to true,
            DecodeHintType.POSSIBLE_FORMATS to zxingFormats.filterKeys { it and formats != 0 }.values.toList())
        val found = try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(BinaryBitmap(HybridBinarizer(source)), hints).toList()
        } catch (e: NotFoundException) {
            emptyList()
        }
        return Tasks.forResult(found.map { Barcode(HostBarcode(it)) })
    }

    override fun process(image: MlImage): Task<List<Barcode>> = unsupported("process(MlImage)")
    override fun process(bitmap: Bitmap, rotation: Int): Task<List<Barcode>> = unsupported("process(Bitmap)")
    override fun process(image: Image, rotation: Int): Task<List<Barcode>> = unsupported("process(Image)")
    override fun process(image: Image, rotation: Int, matrix: Matrix): Task<List<Barcode>> = unsupported("process(Image, Matrix)")
    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int): Task<List<Barcode>> =
        unsupported("process(ByteBuffer)")
    override fun getDetectorType() = Detector.TYPE_BARCODE_SCANNING
    override fun getOptionalFeatures(): Array<Feature> = emptyArray()
    override fun close() {}

    private fun unsupported(name: String): Nothing = throw UnsupportedOperationException("not in the barcode host: $name")

    /** A code zxing read, as ML Kit's Barcode reads its source. */
    private class HostBarcode(private val result: Result) : BarcodeSource {
        private val corners = result.resultPoints.map { Point(it.x.toInt(), it.y.toInt()) }.toTypedArray()

        override fun getFormat() = zxingFormats.entries.first { it.value == result.barcodeFormat }.key
        override fun getValueType() = Barcode.TYPE_UNKNOWN
        override fun getBoundingBox() = Rect(corners.minOf { it.x }, corners.minOf { it.y }, corners.maxOf { it.x }, corners.maxOf { it.y })
        override fun getRawValue(): String = result.text
        override fun getDisplayValue(): String = result.text
        override fun getRawBytes(): ByteArray? = result.rawBytes
        override fun getCornerPoints() = corners
        override fun getCalendarEvent() = null
        override fun getContactInfo() = null
        override fun getDriverLicense() = null
        override fun getEmail() = null
        override fun getGeoPoint() = null
        override fun getPhone() = null
        override fun getSms() = null
        override fun getUrl() = null
        override fun getWifi() = null
    }

    private companion object {
        val zxingFormats = mapOf(Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128, Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
            Barcode.FORMAT_CODE_93 to BarcodeFormat.CODE_93, Barcode.FORMAT_CODABAR to BarcodeFormat.CODABAR,
            Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX, Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
            Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8, Barcode.FORMAT_ITF to BarcodeFormat.ITF,
            Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE, Barcode.FORMAT_UPC_A to BarcodeFormat.UPC_A,
            Barcode.FORMAT_UPC_E to BarcodeFormat.UPC_E, Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
            Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC)
    }
}
