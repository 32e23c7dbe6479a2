/*
 * Adapts SurfaceHolder callbacks to the inherited onSurface, onSurfaceChanged and
 * onSurfaceDestroyed hooks, remembering the last known size. Creation launches onSurface as a job
 * on the scope, and destruction notifies its hook before cancelling that job.
 */
package unnamed

import android.graphics.Rect
import android.view.Surface
import android.view.SurfaceHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SurfaceCallbackListener(scope: CoroutineScope) : ScopedSurfaceCallback(scope), SurfaceHolder.Callback {
    var surfaceWidth = 0
    var surfaceHeight = 0

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // surfaceCreated already stores the frame size, so a first surfaceChanged with that same
        // size is skipped and the hook fires only on real resizes.
        if (surfaceWidth == width && surfaceHeight == height)
            return

        surfaceWidth = width
        surfaceHeight = height
        val surface = holder.surface
        onSurfaceChanged?.invoke(surface, width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        val frame: Rect = holder.surfaceFrame
        surfaceWidth = frame.width()
        surfaceHeight = frame.height()
        val surface: Surface = holder.surface
        val width = surfaceWidth
        val height = surfaceHeight
        if (onSurface != null) {
            // UNDISPATCHED runs onSurface on the current thread up to its first suspension, so it
            // starts before surfaceCreated returns.
            job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                onSurface?.invoke(this@SurfaceCallbackListener, surface, width, height)
            }
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        val surface = holder.surface
        onSurfaceDestroyed?.invoke(surface)
        val currentJob: Job? = job
        currentJob?.cancel()
        job = null
    }
}
