/*
 * Every request step class adds no fields over CameraAlertRequest except
 * CompleteAlertReviewRequest, which also carries a severity and a bookmark.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.google.gson.annotations.SerializedName

/** Requests of the alert review steps; camera_ap is the camera access point with "hosts/". */
open class CameraAlertRequest : AlertRequestBase() {
    /**
     * Starts null, so a request built without it names no camera.
     */
    @SerializedName("camera_ap")
    var cameraAp: String? = null
}

class GetActiveAlertsRequest : CameraAlertRequest()

class BeginAlertReviewRequest : CameraAlertRequest()

class ContinueAlertReviewRequest : CameraAlertRequest()

class CancelAlertReviewRequest : CameraAlertRequest()

class CompleteAlertReviewRequest : CameraAlertRequest() {
    @SerializedName("severity")
    var severity: ESeverity? = null

    @SerializedName("bookmark")
    var bookmark: Bookmark? = null
}

class RaiseAlertRequest : CameraAlertRequest()
