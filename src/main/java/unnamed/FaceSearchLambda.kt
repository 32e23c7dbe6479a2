/*
 * Starts a face search on the given SearcherFace with the FaceModel's current settings: begin and
 * end from its filter interval, the base64 face image, its accuracy, and the cameras selected in
 * the image search state. If that state is null, an empty camera set is passed. The fixed value
 * 100L is the third argument.
 */
package unnamed

import com.pelrafen.an4.ui.search.ImageSearchState
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.utils.archive_search.SearcherFace

class FaceSearchLambda(private val model: FaceModel) {
    suspend operator fun invoke(searcher: SearcherFace): Any? {
        val begin = model.filterInterval.timeInterval().begin
        val end = model.filterInterval.timeInterval().end
        val faceImageBase64 = model.faceImageBase64
        val value = model.imageSearchState.value as ImageSearchState?
        val selectedCameraIds = value?.selectedCameraIds ?: emptySet()
        val accuracy = model.accuracy
        return searcher.start(begin, end, 100L, faceImageBase64, selectedCameraIds, accuracy)
    }
}
