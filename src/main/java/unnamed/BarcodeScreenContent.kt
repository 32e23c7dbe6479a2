/*
 * Wraps PermissionRequestContent in a padded, full-size box and hands it to MultiplePermissions
 * together with a list holding only the camera permission, passing the torch, result, error and
 * bitmap holders straight through.
 */
package unnamed

import android.Manifest
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.pelrafen.an4.utils.MultiplePermissions

/**
 * The opt-in is needed because the accompanist permissions API is marked experimental.
 */
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
@Composable
fun BarcodeScreenContent(
    hapticFeedback: HapticFeedback,
    torchState: MutableState<Boolean>,
    scanResultState: MutableState<String?>,
    errorState: MutableState<String?>,
    values: PaddingValues,
    scanResultBitmap: MutableState<Bitmap?>,
) {
    // Padding comes after fillMaxSize, so the box takes all the space offered and its content sits
    // inside the insets given by values.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(values),
        contentAlignment = Alignment.TopStart
    ) {
        // The first argument is the content lambda and the second the permission list; further
        // permissions go into that list.
        MultiplePermissions(
            {
                // State holders are passed through unchanged, so torch, result, frame and error
                // stay readable by the caller.
                PermissionRequestContent(
                    hapticFeedback,
                    torchState,
                    scanResultState,
                    errorState,
                    scanResultBitmap,
                )
            },
            listOf(
                Manifest.permission.CAMERA
            )
        )
    }
}
