/*
 * Implements TimelineInteraction with methods that ignore their arguments and only write a verbose
 * Timber entry. No state is kept, so calls may arrive in any order and none affects another;
 * entries appear only when a Timber tree is planted.
 */
package com.pelrafen.an4.ui.camera.views

import com.pelrafen.an3.api.common.ThresholdLevel
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an4.ui.camera.TimelineInteraction
import timber.log.Timber

class PreviewTimelineInteraction: TimelineInteraction {

    override fun onSetTime(rulerTime: Long, isUserDriven: Boolean) {
        // The log text differs from the method name, so searching logs for onSetTime finds
        // nothing.
        Timber.v("setTimeByRuler")
    }

    override fun onSpeedChange(delta: Int){
        Timber.v("onSpeedChange")
    }

    override fun onVisibleIntervalChanged(interval: TimeInterval) {
        Timber.v("onVisibleIntervalChanged")
    }

    override fun onExportIntervalChanged(interval: TimeInterval) {
        Timber.v("onExportIntervalChanged")
    }

    /**
     * Nothing is stored, so the values given to setExportIntervalEnd and setExportIntervalStart
     * are never seen by startExport or exportVideo.
     */
    override fun setExportIntervalEnd(t: Long) {
        Timber.v("setExportIntervalEnd")
    }

    override fun setExportIntervalStart(t: Long) {
        Timber.v("setExportIntervalStart")
    }

    override fun startExport() {
        Timber.v("startExport")
    }

    override fun onVisibleLevelChanged(level: ThresholdLevel) {
        Timber.v("onVisibleLevelChanged")
    }

    override fun stepBackward() {
        Timber.v("stepBackward")
    }

    override fun stepForward() {
        Timber.v("stepForward")
    }

    override fun startPlayback() {
        Timber.v("startPlayback")
    }

    override fun stopPlayback() {
        Timber.v("stopPlayback")
    }

    override fun toggleSpeaker() {
        Timber.v("toggleSpeaker")
    }

    override fun toggleSubtitles() {
        Timber.v("toggleSubtitles")
    }

    override fun onCanZoom(canZoomIn: Boolean, canZoomOut: Boolean) {
        // Logged as setCanZoom rather than by this method's name, and both flags are ignored.
        Timber.v("setCanZoom")
    }

    override fun switchPlaybackModeTo(isArchive: Boolean) {
        Timber.v("switchPlaybackModeTo")
    }

    override fun intervalPrev() {
        Timber.v("intervalPrev")
    }

    override fun intervalNext() {
        Timber.v("intervalNext")
    }

    override fun exportVideo(active: Boolean) {
        Timber.v("exportVideo")
    }
}
