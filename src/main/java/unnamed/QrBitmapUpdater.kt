/*
 * Puts a bitmap into a Compose state so that readers of that state recompose with it.
 */
package unnamed

import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

private suspend fun updateQrBitmap(
    bitmap: Bitmap,
    qrBitmapState: MutableState<Bitmap?>
) {
    qrBitmapState.value = bitmap
}
