/*
 * FaceEvent holds a timestamped link between a camera and a person, with a similarity score and
 * display names.
 */
package com.pelrafen.an3.model.face

data class FaceEvent(
    val time: Long,
    var cameraId: Int = -1,
    var personId: Int = -1,
    var similarity: Int = 0,
    var fullName: String = "",
    var cameraName: String = ""
) {
    /**
     * None of the defaults (-1, 0, empty) pass this check, so an event is valid only once every
     * field has been assigned.
     */
    fun validate(): Boolean = time > 0L &&
        cameraId >= 0 &&
        personId >= 0 &&
        similarity > 0 &&
        fullName.isNotBlank() &&
        cameraName.isNotBlank()
}
