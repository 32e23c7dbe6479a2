/*
 * Debug-logs a view's simple class name and its current pixel width and height through Timber.
 */
package unnamed

import android.view.View

import timber.log.Timber

private object ViewSizeLogger : (View) -> Unit {
    override fun invoke(view: View) {
        Timber.d("fei update ${view.javaClass.simpleName}, size=${view.width}x${view.height}")
    }
}
