/*
 * Clears loading and stores bitmap as the search image; a null state value stays null.
 */
package unnamed

import android.graphics.Bitmap
import com.pelrafen.an4.ui.search.vmda.VmdaModel

private fun VmdaModel.updateVmdaBitmap(bitmap: Bitmap) {
    mutableViewState.value = mutableViewState.value?.copy(loading = false)
    mutableImageSearchState.value = imageSearchState.value?.copy(image = bitmap)
}
