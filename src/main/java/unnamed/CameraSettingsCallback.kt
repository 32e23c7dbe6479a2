package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.utils.players.Player
import com.pelrafen.an4.utils.video.vlc.RotationAngle

/**
 * Class to manage the camera settings callbacks, such as changes to the rotation angle
 * and download preview settings.
 *
 * @property cameraModel including the logic to update camera settings
 *
 */
class CameraSettingsCallback(
    private val cameraModel: CameraModel,
) : (RotationAngle, Boolean) -> Unit {

    /**
     * Callback function to update rotation angle and download preview settings
     *
     * @param angle updated camera rotation angle
     * @param downloadPreviews indicates whether to allow downloading previews
     *
     */
    override fun invoke(
        angle: RotationAngle,
        downloadPreviews: Boolean,
    ) {
        // Both settings are always applied, rotation first, even if only one of them changed.
        cameraModel.onRotationAngleChanged(angle)
        cameraModel.onDownloadPreviewsChanged(downloadPreviews)
    }
}

/**
 * Class to update play method settings for camera.
 *
 * @property cameraModel for updating camera settings
 *
 */
class PlayMethodCallback(
    private val cameraModel: CameraModel,
) : (Player.Method, Boolean?) -> Unit {

    /**
     * Callback function to set and save the play method for camera.
     *
     * @param playMethod updated play method for the camera
     * @param useTransport optional flag saved together with the play method
     *
     */
    override fun invoke(
        playMethod: Player.Method,
        useTransport: Boolean?,
    ) {
        // A null useTransport is passed on as is, together with the play method.
        cameraModel.setPlayMethodAndSave(
            playMethod,
            useTransport,
        )
    }
}
