package com.pelrafen.an3.model

import com.pelrafen.an3.model.axxonnext.CameraList

/** Device details of a camera (vendor, model, address) from the camera list. */
class CameraInfo(camera: CameraList.CameraFromList?) {
    val vendor: String = camera?.vendor.orEmpty()
    val model: String = camera?.model.orEmpty()
    val ipAddress: String = camera?.ipAddress.orEmpty()

    /** True when there is anything to show. */
    fun validate(): Boolean = vendor.isNotEmpty() || model.isNotEmpty() || ipAddress.isNotEmpty()
}
