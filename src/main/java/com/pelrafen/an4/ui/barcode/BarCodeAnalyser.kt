/*
 * Runs ML Kit barcode scanning on CameraX frames, at most one frame per second. Skipped frames are
 * closed at once; an accepted frame stays open until scanning finishes, and on success its
 * barcodes and a bitmap of it reach the callback. Each accepted frame gets its own scanner, closed
 * together with the frame.
 */
package com.pelrafen.an4.ui.barcode

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.TimeUnit

@SuppressLint("UnsafeOptInUsageError")
class BarCodeAnalyser(
    private val onBarcodeDetected: (barcodes: List<Barcode>, bitmap: Bitmap) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * Starting at zero means the first frame is always analysed, since wall-clock millis far
     * exceed one second.
     */
    private var lastAnalysisTime: Long = 0

    override fun analyze(image: ImageProxy) {
        val currentTime = System.currentTimeMillis()

        // Analyse at most one frame per second, drop the rest
        if (currentTime - lastAnalysisTime >= TimeUnit.SECONDS.toMillis(1)) {
            image.image?.let { imageToAnalyze ->
                val options = BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(
                        Barcode.FORMAT_ALL_FORMATS
                    ).build()

                val inImage = InputImage.fromMediaImage(imageToAnalyze, image.imageInfo.rotationDegrees)
                val scanner = BarcodeScanning.getClient(options)
                scanner.process(inImage)
                    .addOnSuccessListener { barcodes ->
                        onBarcodeDetected(barcodes, image.toBitmap())
                    }
                    .addOnFailureListener {
                    }
                    .addOnCompleteListener {
                        // Closing here rather than earlier keeps the frame valid for toBitmap in
                        // the success listener.
                        image.close()
                        scanner.close()
                    }
            }
            lastAnalysisTime = currentTime
        } else {
            image.close()
        }
    }
}
