/*
 * Holds everything the camera timeline shows as one immutable value: playback time and status,
 * export and archive-seek permissions, several time intervals, picker limits, snapshot marks and
 * feature visibility. Every field has a default, so a bare constructor gives a stopped live view
 * with live and archive allowed.
 */
package com.pelrafen.an4.ui.camera

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.ui.utils.Loading

/**
 * As a data class, it is changed through copy(), and equality compares every field. The speed
 * default is computed by calling PlayingSpeed().getLabel() whenever no speed is passed.
 */
data class TimelineState(
    val time: Long = 0,
    val isPlaying: Boolean = false,
    val isArchive: Boolean = false,
    val playerProgress: Loading = Loading.Idle,
    val archiveLoading: Loading = Loading.Idle,
    val canExportImage: Boolean = false,
    val canExportVideo: Boolean = false,
    val canArchiveFast: Boolean = false,
    val canArchiveRewind: Boolean = false,

    val visibleInterval: TimeInterval = TimeInterval(),
    val archiveInterval: TimeInterval = TimeInterval(),
    val loadingInterval: TimeInterval = TimeInterval(),
    val exportInterval: TimeInterval = TimeInterval(),
    val imagedInterval: TimeInterval = TimeInterval(),
    val allowedPickerRange: TimeInterval = TimeInterval(),
    val eventInterval: TimeInterval = TimeInterval(),

    val intervals: List<TimeInterval> = emptyList(),
    val speed: String = PlayingSpeed().getLabel(),

    val allowedPickerDays: List<Long> = emptyList(),
    val snapshotMarks: List<Long> = emptyList(),

    val speaker: CameraFeatureState = CameraFeatureState.HIDDEN,
    val subtitles: CameraFeatureState = CameraFeatureState.HIDDEN,
    val accessLive: Boolean = true,
    val accessArchive: Boolean = true,

    val hasLive: Boolean = true,
    val hasArchive: Boolean = true,

    val restartVideoDelay: Int = 0,
)
