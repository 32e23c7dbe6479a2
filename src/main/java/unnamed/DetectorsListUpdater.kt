/*
 * Converts detectors into id and display-name pairs and copies them into the model's current
 * state.
 */
package unnamed

import com.pelrafen.an3.model.axxonnext.CameraList
import com.pelrafen.an4.ui.detectors.DetectorsModel

internal suspend fun DetectorsModel.updateDetectorsList(detectors: List<CameraList.Detector>) {
  val source = detectors.map { detector -> detector.id to detector.displayName }
  _state.value = state.value?.copy(detectors = source)
}
