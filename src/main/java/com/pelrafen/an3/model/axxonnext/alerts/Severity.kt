package com.pelrafen.an3.model.axxonnext.alerts

import com.google.gson.annotations.SerializedName

/** Alert severity as the server names it in lower case; same order as [ESeverity]. */
enum class Severity {
    unclassified,
    @SerializedName("false")
    false_,
    notice,
    warning,
    alarm,
}
