/*
 * Maps an integer kind to one action on a TimelineInteraction, letting one callback class serve
 * several timeline controls.
 */
package unnamed

import com.pelrafen.an4.ui.camera.TimelineInteraction

/**
 * Callback that runs one timeline action on [interaction], selected by [kind].
 */
class TimelineActionCallback(val interaction: TimelineInteraction, val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        // Kinds outside 0..9 fall back to startExport, like kind 5.
        when (kind) {
            0 -> interaction.setExportIntervalEnd()
            1 -> interaction.setExportIntervalStart()
            2 -> interaction.toggleSpeaker()
            3 -> interaction.toggleSubtitles()
            // Kind 4 alone passes an argument, true, to exportVideo.
            4 -> interaction.exportVideo(true)
            5 -> interaction.startExport()
            6 -> interaction.stepForward()
            7 -> interaction.stepBackward()
            8 -> interaction.intervalPrev()
            9 -> interaction.intervalNext()
            else -> interaction.startExport()
        }
    }
}
