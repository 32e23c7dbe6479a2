package com.pelrafen.an3.model.axxonnext.alerts

import com.google.gson.annotations.SerializedName

/**
 * The base model for requests with a field named as alert_id.
 */
open class AlertRequestBase {
    /**
     * Stays null unless it is set or the JSON carries "alert_id".
     */
    @SerializedName("alert_id")
    var alertId: String? = null

}
