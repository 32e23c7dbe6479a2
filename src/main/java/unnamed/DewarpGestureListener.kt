/*
 * Turns touch gestures on a DewarpView into view actions: a single tap triggers the view's click
 * handling, and a scroll turns its renderer and requests a redraw. The other gestures are only
 * logged or ignored.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import com.pelrafen.an4.utils.dewarper.DewarpView
import timber.log.Timber

class DewarpGestureListener(private val view: DewarpView) : GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent): Boolean {
        Timber.d("onDown")
        return true
    }

    override fun onShowPress(e: MotionEvent) {
        Timber.d("onShowPress")
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        Timber.d("onSingleTapUp")
        view.callOnClick()
        return true
    }

    override fun onScroll(
        event: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Scroll distance is scaled by 180 over the view height, so with angleScale 1 a drag of
        // one full height adds -180 on that axis. The sign is flipped, and this throws if the
        // renderer is still null.
        this.view.renderer!!.addAngle(-view.angleScale * distanceX * 180f / view.height.toFloat(), -view.angleScale * distanceY
                * 180f / view.height.toFloat()
        )
        this.view.requestRender()
        return true
    }


    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        return false
    }
}
