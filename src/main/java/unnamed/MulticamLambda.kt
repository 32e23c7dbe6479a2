/*
 * Bundles several camera-list operations on a MulticamModel into one function object, with
 * signature choosing what invoke runs and how it casts its argument.
 */
package unnamed

import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.CamerasContainer
import com.pelrafen.an4.ui.multicam.CameraItem
import com.pelrafen.an4.ui.multicam.MulticamModel

class MulticamLambda(
    private val model: MulticamModel,
    private val signature: Int
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (signature) {
            0 -> {
                val camera = p1 as Camera
                // An empty layout id lets every camera pass this test.
                model.serverSetting.camerasLayoutId.isEmpty() || model.serverSetting.layoutCameraIds.contains(camera.id)
            }
            1 -> {
                val camera = p1 as Camera
                // A null state or an empty search passes every camera; otherwise the match ignores
                // case, so "gar" matches "Garage".
                model._state.value?.search.orEmpty().run { isEmpty() || camera.name.contains(this, true) }
            }
            2 -> {
                val camera = p1 as Camera
                // A null state counts as not showing deactivated cameras, so only active ones
                // pass.
                camera.active || model.state.value?.showDisactivatedCameras == true
            }
            3 -> {
                val camera = p1 as Camera
                CameraItem(
                    model.playbackTime,
                    camera.id,
                    camera.name,
                    camera.active,
                )
            }
            // Signatures 4 to 7, and any other value, forward to model actions and return their
            // results.
            4 -> {model.search(p1 as String)}
            5 -> {model.setNeverShowInfo(p1 as Boolean)}
            6 -> {model.onGroupChosen(p1 as CamerasContainer)}
            7 -> {model.changeShowDisactivatedCameras()}
            else -> {model.addColumns(p1 as Int)}
        }
    }
}
