package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.barcode.BarcodeModel
import com.pelrafen.an4.ui.barcode.BarcodeState
import com.pelrafen.an4.ui.barcode.ScanerView
import com.pelrafen.an4.ui.utils.RemovableChip
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Margin
import java.io.ByteArrayOutputStream

// Written from the calls of BarcodeView and BarcodeScreenContent (no file had these).

/** The barcode screen's top bar. */
class TopBarContent {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(title = { Text(text = stringResource(R.string.scaner)) })
    }
}

/** Sets [state] to [value]. */
class StateLambda<T>(private val state: MutableState<T>, private val value: T) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}

/** Stores a tag typed in the add-tag dialog and closes the dialog. */
class Base64Callback(
    private val model: BarcodeModel,
    private val showAddTag: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        model.addTag(text)
        showAddTag.value = false
    }
}

/** The camera scanner shown once the camera permission is granted: a read code goes to [scanResultState], its frame to [bitmapState]. */
@Composable
fun PermissionRequestContent(
    hapticFeedback: HapticFeedback,
    torchState: MutableState<Boolean>,
    scanResultState: MutableState<String?>,
    errorState: MutableState<String?>,
    bitmapState: MutableState<Bitmap?>,
) {
    ScanerView { text, bitmap ->
        if (text != null && text != scanResultState.value) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            bitmapState.value = bitmap
            scanResultState.value = text
        }
    }
}

/**
 * The scan result dialog's content: the frame, the code, the stored tags (a tap picks one, its cross removes it) and the
 * buttons to add a tag, send the code with the picked tag and the frame, or close.
 */
class ScanResultContent(
    private val model: BarcodeModel,
    private val bitmap: MutableState<Bitmap?>,
    private val tag: MutableState<String>,
    private val state: BarcodeState,
    private val code: MutableState<String>,
    private val showAddTag: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        bitmap.value?.let { Image(bitmap = it.asImageBitmap(), contentDescription = null) }
        Text(text = code.value, modifier = Modifier.padding(Margin.s))
        Row(modifier = Modifier.fillMaxWidth()) {
            for (item in state.tags) {
                // its cross removes the stored tag
                RemovableChip(
                    value = item,
                    onClick = { tag.value = item },
                    onRemove = { model.removeTag(item) },
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = { showAddTag.value = true }) {
                Text(text = stringResource(R.string.add_tag))
            }
            TextButton(onClick = {
                val image = bitmap.value?.let { frame ->
                    val bytes = ByteArrayOutputStream()
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, bytes)
                    Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
                }
                model.accept(code.value, image, tag.value.ifEmpty { null })
                showDialog.value = false
            }) {
                Text(text = stringResource(R.string.ok))
            }
            TextButton(onClick = { showDialog.value = false }) {
                Text(text = stringResource(R.string.cancel))
            }
        }
    }
}

/** Reports a finished send in the snackbar and resets the model's loading state. */
suspend fun BarcodeLoadEffect(
    state: BarcodeState,
    snackbarHostState: SnackbarHostState,
    context: Context,
    model: BarcodeModel,
) {
    val loading = state.loading
    if (loading is Loading.Success) {
        // Reset after the snackbar: the reset restarts the effect (keyed on loading), which would cancel the snackbar.
        snackbarHostState.showSnackbar(loading.message.ifEmpty { context.getString(R.string.scaner_result) })
        model.cancelLoading()
    }
}
