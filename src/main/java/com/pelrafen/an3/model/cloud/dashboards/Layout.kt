package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing "panels" key leaves an empty list rather than null.
 */
data class Layout(
    @SerializedName("panels")
    val panels: List<Panel> = listOf(),
    // How the dashboard screen lays the widgets out (null: as a grid); the panels of the Panels
    // kind stand in structure.
    @SerializedName("kind")
    val kind: Kind? = null,
    @SerializedName("structure")
    val structure: Layout? = null,
) : Serializable {
    enum class Kind { SingleWidget, Panels, Grid, UnknownKind }
}
