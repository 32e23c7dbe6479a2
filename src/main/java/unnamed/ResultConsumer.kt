/*
 * Adapts one Consumer to many unrelated callbacks. target is cast to the type each case needs and
 * input to the value it receives, so a wrong pairing of caseIndex and target fails with
 * ClassCastException inside accept. The cases cover picture processing, video recording output,
 * surface release and window layout updates.
 */
package unnamed

import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.ProcessingNode
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoSpec
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import java.io.IOException
import kotlinx.coroutines.channels.Channel

// Handles the consumed value with one of several callbacks, selected by caseIndex.
class ResultConsumer(private val target: Any?, private val caseIndex: Int) : Consumer<Any?> {
    override fun accept(input: Any?) {
        when (caseIndex) {
            0 -> {
                val pendingRequestHolder = input as PendingRequestHolder
                val processingNode = target as ProcessingNode
                // An aborted request is skipped and gets no ActionRunnable.
                if (!(pendingRequestHolder.source.request as PendingPictureRequest).aborted) {
                    val actionRunnable = ActionRunnable(20, processingNode, pendingRequestHolder)
                    processingNode.a.execute(actionRunnable)
                }
            }
            1 -> {
                val uri = input as Uri
                (target as Recorder).I = uri
            }
            2 -> {
                val builder = input as VideoSpec.Builder
                builder.setQualitySelector(target as QualitySelector)
            }
            3 -> {
                val uri = input as Uri
                // Uri.EMPTY means there is no MediaStore row to update. Otherwise, clearing
                // is_pending makes the saved item visible to other apps.
                if (!uri.equals(Uri.EMPTY)) {
                    val contentValues = ContentValues()
                    contentValues.put("is_pending", 0)
                    (target as MediaStoreOutputOptions).contentResolver.update(
                        uri, contentValues, null, null
                    )
                }
            }
            4 -> {
                val parcelFileDescriptor = target as ParcelFileDescriptor
                val uri = input as Uri
                try {
                    // A failed close is only logged, so this case never throws IOException to the
                    // caller.
                    parcelFileDescriptor.close()
                } catch (e: IOException) {
                    Logger.e("Recorder", "Failed to close dup'd ParcelFileDescriptor", e)
                }
            }
            5 -> {
                val result = input as SurfaceRequest.Result
                Logger.d("SurfaceViewImpl", "Safe to release surface.")
                val activeSession = target as ActiveSession?
                if (activeSession != null) {
                    activeSession.release()
                }
            }
            6 -> {
                val callbackToFutureAdapter = target as CallbackToFutureAdapter.Completer<Any?>
                val result = input as SurfaceRequest.Result
                // Completes the future with the SurfaceRequest result, whatever its result code.
                callbackToFutureAdapter.set(result)
            }
            7 -> {
                val result = input as SurfaceRequest.Result
                val surfaceUpdateTarget = target as SurfaceUpdateTarget
                Logger.d(
                    "VideoEncoderSession",
                    "Surface can be closed: ${result.surface.hashCode()}"
                )
                val surface = result.surface
                // Only the surface still marked active triggers the release path: it is cleared
                // first, then the completer gets releaseValue and finishRelease runs. Any other
                // surface is released directly.
                if (surface == surfaceUpdateTarget.activeSurface) {
                    surfaceUpdateTarget.activeSurface = null
                    surfaceUpdateTarget.releaseCompleter.set(surfaceUpdateTarget.releaseValue)
                    surfaceUpdateTarget.finishRelease()
                } else {
                    surface.release()
                }
            }
            else -> {
                // Every other caseIndex, including negatives and values above 7, forwards the
                // layout info. trySend does not suspend and its result is ignored, so a full or
                // closed channel drops the update.
                val windowLayoutInfo = input as WindowLayoutInfo
                (target as Channel<Any?>).trySend(windowLayoutInfo)
            }
        }
    }
}
