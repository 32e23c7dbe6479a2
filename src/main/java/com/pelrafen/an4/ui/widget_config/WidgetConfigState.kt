package com.pelrafen.an4.ui.widget_config

import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an3.model.VideoStreamInfo
import com.pelrafen.an4.db.ConnectionEntity

/**
 * State of the home-widget configuration: the step shown (servers, then cameras or macros), the
 * lists of each step filtered by the search text, and the choices made so far.
 */
data class WidgetConfigState(
    val isLoading: Boolean = false,
    val header: String = "",
    val screen: Screen = Screen.SERVERS,
    val search: String = "",
    val servers: List<ConnectionEntity> = emptyList(),
    val cameras: List<CameraWithStreams> = emptyList(),
    val macroses: List<MacroAction> = emptyList(),
    val currentCamera: CameraWithStreams? = null,
    val currentStreamId: String? = null,
    val currentMacro: MacroAction? = null,
    val currentColor: Int? = null,
    val currentItems: List<Any?> = emptyList(),
) {
    enum class Screen {
        SERVERS,
        CAMERAS,
        MACROSES,
    }

    /** A camera with the video streams a camera widget can show. */
    data class CameraWithStreams(
        val id: String,
        val name: String,
        val streams: List<VideoStreamInfo>,
    )
}
