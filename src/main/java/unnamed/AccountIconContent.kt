package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.utils.theme.Margin

// Source form of AccountIconContent.java (compiled Compose code that calls the compiler's mangled names, so javac
// cannot build it): the account's icon from its URL, else its bitmap, else the launcher foreground.
class AccountIconContent(private val state: MainState) {
    @Composable
    operator fun invoke() {
        val bitmap = state.accountIcon
        if (state.accountIconUrl.isNotEmpty()) {
            Image(rememberAsyncImagePainter(state.accountIconUrl), null)
        } else if (bitmap != null) {
            // Only the bitmap image gets spacing padding.
            Image(bitmap.asImageBitmap(), null, Modifier.padding(Margin.spacing))
        } else {
            Image(painterResource(R.mipmap.ic_launcher_foreground), null)
        }
    }
}
