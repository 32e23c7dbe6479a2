package unnamed

import android.graphics.Bitmap

// Lambda for (bitmap) { onImageReady(bitmap!!) }
private fun bitmapCallbackLambda(bitmap: Bitmap?, onImageReady: (Bitmap) -> Unit) {
    // A null bitmap throws NullPointerException before onImageReady runs.
    onImageReady(bitmap!!)
}
