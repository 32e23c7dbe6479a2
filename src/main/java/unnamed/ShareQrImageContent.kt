/*
 * Column content that shows the bitmap held in a shared mutable state as a square image padded by
 * the theme spacing; reading the state during composition makes the image recompose when the
 * bitmap changes.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import com.pelrafen.an4.ui.utils.theme.Margin

class ShareQrImageContent(val bitmapState: MutableState<Bitmap?>) {

    @Composable
    operator fun ColumnScope.invoke() {
        Image(
            bitmap = bitmapState.value?.asImageBitmap()!!,
            contentDescription = null,
            modifier = Modifier
                .padding(Margin.spacing)
                .aspectRatio(1f)
        )
    }
}
