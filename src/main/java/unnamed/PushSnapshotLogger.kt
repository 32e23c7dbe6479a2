/*
 * Logs the width and height of a loaded push snapshot at debug level.
 */
package unnamed

import android.graphics.Bitmap
import timber.log.Timber

class PushSnapshotLogger : suspend (Bitmap) -> Unit {

    override suspend fun invoke(bitmap: Bitmap) {
        Timber.d("loaded push snapshot: ${bitmap.width}x${bitmap.height}")
    }
}
