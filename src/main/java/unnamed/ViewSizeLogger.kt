/*
 * Writes a debug log line with the view's class simple name and its current width and height in
 * pixels.
 */
package unnamed

import android.view.View
import timber.log.Timber

object ViewSizeLogger : (View) -> Unit {
    override fun invoke(view: View) {
        Timber.d("fei update ${view.javaClass.simpleName}, size=${view.width}x${view.height}")
    }
}
