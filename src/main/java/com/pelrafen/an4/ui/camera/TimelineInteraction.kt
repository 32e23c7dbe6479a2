/*
 * Extends the ruler callbacks with timeline commands for playback, speed, stepping, speaker,
 * subtitles, event mode, interval navigation and exporting video.
 */
package com.pelrafen.an4.ui.camera

interface TimelineInteraction : RulerInteraction {
    fun startPlayback()
    fun stopPlayback()
    fun onSpeedChange(value: Int)
    fun stepForward()
    fun stepBackward()
    fun toggleSpeaker()
    fun exportVideo(value: Boolean)
    fun startExport()
    fun setExportIntervalStart(position: Long = -1)
    fun setExportIntervalEnd(position: Long = -1)
    fun toggleSubtitles()
    fun switchPlaybackModeTo(showEvents: Boolean)
    fun intervalPrev()
    fun intervalNext()
}
