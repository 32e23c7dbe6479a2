package unnamed

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Rational
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.pelrafen.an4.ui.camera.CameraViewState

/**
 * The camera top bar's picture-in-picture: the activity goes to a window of the video's
 * proportions ([videoSize], once it is known), titled with the camera's name where the system
 * shows titles (API 33). Below Android O or without the feature nothing happens.
 */
class OpenCameraSettings(
    private val context: Context,
    private val state: CameraViewState,
    private val videoSize: MutableState<IntSize>,
    private val zoomed: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val activity = context as? Activity ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        ) return
        val builder = PictureInPictureParams.Builder()
        val size = videoSize.value
        if (size.width > 0 && size.height > 0) builder.setAspectRatio(Rational(size.width, size.height))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) builder.setTitle(state.name)
        activity.enterPictureInPictureMode(builder.build())
    }
}
