package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.share_qr.ShareQrBitmapFlow
import com.pelrafen.an4.ui.share_qr.ShareServerQrServerFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async

/** Loads the stored connection and draws its url as the QR code the share dialog shows. */
class ShareQrLoad(
    private val connectionId: Long,
    private val bmpState: MutableState<Bitmap?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collected in a scope of its own: under compose-ui-test the effect's interceptor outranks a dispatcher
        // given to withContext or flowOn, which would keep the database read on the main thread.
        bmpState.value = CoroutineScope(Dispatchers.IO).async {
            ShareQrBitmapFlow(ShareServerQrServerFlow(App.component.db().servers().get(connectionId))).first()
        }.await()
    }
}
