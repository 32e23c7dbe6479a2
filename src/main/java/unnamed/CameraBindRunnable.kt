/*
 * Builds a camera preview and a barcode image analysis, then binds both to a lifecycle when run.
 * The preview is created first and published through the shared state, so other readers can see it
 * before binding. The provider future is then read, and the analyzer is attached to the given
 * executor. The preview is read back out of that same state for binding.
 */
package unnamed

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.pelrafen.an4.ui.barcode.BarCodeAnalyser
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import timber.log.Timber

class CameraBindRunnable(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val lifecycleOwner: LifecycleOwner,
    private val cameraSelector: CameraSelector,
    private val previewView: PreviewView,
    private val previewState: MutableState<Preview?>,
    private val analyzing: Boolean,
    private val onBarcode: Function2<*, *, *>,
    private val executor: ExecutorService
) :
    Runnable {
    public override fun run() {
        // The preview gets its surface from the view, so frames appear there once it is bound.
        val preview = androidx.camera.core.Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        previewState.value = preview
        // Blocks until the provider future completes, or throws if it failed.
        val cameraProvider = cameraProviderFuture.get()
        val resultCallback = BarcodeResultCallback(
            enabled = analyzing,
            callback = onBarcode as (String, android.graphics.Bitmap?) -> Unit
        )
        val analyzer = BarCodeAnalyser(resultCallback)
        val imageAnalysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(0)
            .build()
        imageAnalysis.setAnalyzer(executor, analyzer)
        try {
            // Clearing earlier bindings first lets this run be repeated without use cases from a
            // previous run staying bound.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                previewState.value as Preview,
                imageAnalysis
            )
        } catch (e: Exception) {
            // A binding failure is only logged at debug level, leaving the camera unbound with no
            // other signal.
            Timber.d(e, "Error scan images", *arrayOfNulls<Any?>(0))
        }
    }
}
