/*
 * Connects TextureView surface callbacks to the base controller's callbacks. Availability wraps
 * the texture in a Surface and launches a render job if a creation callback is set. A size change
 * reports the Surface and its size. Destruction reports, cancels the job and clears the Surface. A
 * size change or destruction therefore needs an earlier availability call.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class TextureSurfaceListener(scope: CoroutineScope) : SurfaceBaseController(scope), TextureView.SurfaceTextureListener {
    private val transform = Matrix()
    private var surface: Surface? = null
    /**
     * IntSize.Zero means use the view's size; any other value overrides it and fixes the texture's
     * buffer size, so set it before availability for the first buffer.
     */
    var surfaceSize = IntSize.Zero

    override fun onSurfaceTextureSizeChanged(
         surfaceTexture: SurfaceTexture,
         width: Int,
         height: Int
    ) {
        val actualWidth: Int
        val actualHeight: Int

        if (surfaceSize != IntSize.Zero) {
            actualWidth = surfaceSize.width
            actualHeight = surfaceSize.height
            surfaceTexture.setDefaultBufferSize(actualWidth, actualHeight)
        } else {
            actualWidth = width
            actualHeight = height
        }

        // Throws IllegalStateException if no Surface exists, for example after destruction.
        val surface = checkNotNull(surface)
        sizeChangedCallback?.invoke(surface, actualWidth, actualHeight)
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        val surface = checkNotNull(surface)

        destroyedCallback?.invoke(surface)
        job?.cancel()
        job = null
        this.surface = null

        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureAvailable(
         surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        var actualWidth = width
        var actualHeight = height

        if (surfaceSize != IntSize.Zero) {
            actualWidth = surfaceSize.width
            actualHeight = surfaceSize.height
            surfaceTexture.setDefaultBufferSize(actualWidth, actualHeight)
        }

        val surface = Surface(surfaceTexture)
        this.surface = surface


        if (creationCallback != null) {
            // UNDISPATCHED runs the job on this callback's thread until its first suspension.
            job = scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = SurfaceRenderJob(
                    this, surface, actualWidth, actualHeight
                )
            )
        }
    }
}
