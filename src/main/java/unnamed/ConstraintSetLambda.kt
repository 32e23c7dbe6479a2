/*
 * Builds the ConstraintSet for a timeline control layout by running as the DSL body of a
 * ConstraintSetScope. Each call first creates references keyed by layout id strings, which
 * ConstraintLayout matches to composables carrying the same layoutId. It then attaches one
 * constrain block per reference. The variant field picks between two arrangements of the same ids.
 * State and enabled are only forwarded to the blocks for the play button and, in the second
 * arrangement, the times row. The blocks are separate classes that receive the references they are
 * built from, plus an integer argument.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import com.pelrafen.an4.ui.camera.TimelineState

/**
 * Because it is a Function1 of ConstraintSetScope, an instance can serve as the scope lambda of a
 * ConstraintSet. The three constructor values are fixed, so a different state, enabled or variant
 * needs a new instance.
 */
class ConstraintSetLambda(
    val state: TimelineState,
    val enabled: Boolean,
    val variant: Int
) : Function1<ConstraintSetScope, Unit> {
    /**
     * Each call recreates every reference and constraint from scratch, and nothing is kept between
     * calls.
     */
    override operator fun invoke(constraintsScope: ConstraintSetScope) {
        // Only variant 0 takes this branch. Any other value, such as 1 or -1, takes the else
        // branch, which places the same ids differently and leaves out btn_test.
        if (variant == 0) {
            // All references are created before any constrain call because the blocks below
            // capture references to other elements. For example, status is given switcher before
            // switcher's own block is attached.
            val btnPlay: ConstrainedLayoutReference = constraintsScope.createRefFor("btn_play")
            val status: ConstrainedLayoutReference = constraintsScope.createRefFor("archive_status")
            val ruler: ConstrainedLayoutReference = constraintsScope.createRefFor("ruler")
            val speed: ConstrainedLayoutReference = constraintsScope.createRefFor("speed")
            val zoom: ConstrainedLayoutReference = constraintsScope.createRefFor("zoom")
            val switcher: ConstrainedLayoutReference = constraintsScope.createRefFor("switcher")
            val startExport: ConstrainedLayoutReference =
                constraintsScope.createRefFor("export_start")
            val times: ConstrainedLayoutReference = constraintsScope.createRefFor("times")
            val btnStepForward: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_step_f")
            val btnStepBackward: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_step_b")
            val btnIntervalForward: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_interval_f")
            val btnIntervalBackward: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_interval_p")
            val btnExportFrom: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_export_from")
            val btnExportTo: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_export_to")
            val sound: ConstrainedLayoutReference = constraintsScope.createRefFor("sound_buttons")
            val exportVideo: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_export_video")
            val exportImages: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_export_image")
            // btn_test gets a reference only in this branch, so in the other variant that id
            // receives no constraints from this set.
            val btnTest: ConstrainedLayoutReference = constraintsScope.createRefFor("btn_test")
            // The play button block is the only one in this branch that receives state and
            // enabled, together with the ruler reference.
            constraintsScope.constrain(
                btnPlay,
                TagToggleLambda(state, enabled, ruler)
            )
            // ConstrainBlock is reused for many elements with one anchor reference and an integer.
            // For example, btnStepForward and btnStepBackward share the anchor btnPlay and differ
            // only in 11 versus 12.
            constraintsScope.constrain(status, ConstrainBlock(switcher, 10))
            constraintsScope.constrain(
                btnStepForward,
                ConstrainBlock(btnPlay, 11)
            )
            constraintsScope.constrain(
                btnStepBackward,
                ConstrainBlock(btnPlay, 12)
            )
            // Each interval button is given the step button of the same direction plus btnPlay.
            // The export buttons below are given the interval button of the same direction.
            // Renaming one id therefore affects every block that names its reference.
            constraintsScope.constrain(
                btnIntervalBackward,
                RelativeConstraint(
                    btnStepBackward, btnPlay,
                    9
                )
            )
            constraintsScope.constrain(
                btnIntervalForward,
                RelativeConstraint(
                    btnStepForward, btnPlay,
                    10
                )
            )
            constraintsScope.constrain(
                btnExportTo,
                RelativeConstraint(
                    btnIntervalForward, btnPlay,
                    11
                )
            )
            constraintsScope.constrain(
                btnExportFrom,
                RelativeConstraint(
                    btnIntervalBackward, btnPlay,
                    12
                )
            )
            constraintsScope.constrain(
                sound,
                ConstrainBlock(btnPlay, 13)
            )
            constraintsScope.constrain(
                speed,
                ConstrainBlock(ruler, 14)
            )
            constraintsScope.constrain(
                zoom,
                ConstrainBlock(ruler, 6)
            )
            constraintsScope.constrain(
                times,
                ConstrainBlock(btnPlay, 7)
            )
            // The export video, export images and test buttons each take two references that are
            // not btnPlay-only pairs, such as switcher with sound.
            constraintsScope.constrain(
                exportVideo,
                RelativeConstraint(switcher, sound, 5)
            )
            constraintsScope.constrain(
                exportImages,
                RelativeConstraint(btnPlay, exportVideo, 6)
            )
            constraintsScope.constrain(
                btnTest,
                RelativeConstraint(times, exportImages, 7)
            )
            constraintsScope.constrain(
                switcher,
                ConstrainBlock(btnPlay, 8)
            )
            constraintsScope.constrain(
                startExport,
                ConstrainBlock(btnPlay, 9)
            )
            // The ruler is constrained last, yet btnPlay, speed and zoom already received its
            // reference, while its own block names speed and zoom. This mutual use is possible
            // only because all references exist up front.
            constraintsScope.constrain(
                ruler,
                RelativeConstraint(
                    speed, zoom,
                    8
                )
            )
        } else {
            // These are the same ids as the first branch, held in locals with a 2 suffix. No
            // reference is created for btn_test here.
            val btnPlay2: ConstrainedLayoutReference = constraintsScope.createRefFor("btn_play")
            val status2: ConstrainedLayoutReference = constraintsScope.createRefFor("archive_status")
            val ruler2: ConstrainedLayoutReference = constraintsScope.createRefFor("ruler")
            val speed2: ConstrainedLayoutReference = constraintsScope.createRefFor("speed")
            val zoom2: ConstrainedLayoutReference = constraintsScope.createRefFor("zoom")
            val switcher2: ConstrainedLayoutReference = constraintsScope.createRefFor("switcher")
            val startExport2: ConstrainedLayoutReference =
                constraintsScope.createRefFor("export_start")
            val times2: ConstrainedLayoutReference = constraintsScope.createRefFor("times")
            val btnStepForward2: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_step_f")
            val btnStepBackward2: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_step_b")
            val btnIntervalForward2: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_interval_f")
            val btnIntervalBackward2: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_interval_p")
            val btnExportFrom2: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_export_from")
            val btnExportTo2: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_export_to")
            val sound2: ConstrainedLayoutReference = constraintsScope.createRefFor("sound_buttons")
            val exportVideo2: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_export_video")
            val exportImages2: ConstrainedLayoutReference =
                constraintsScope.createRefFor("btn_export_image")
            // MultiCaseLambda receives only an integer. As a result, zoom2, speed2, switcher2 and
            // startExport2 are constrained without being handed any reference created in this
            // scope.
            constraintsScope.constrain(
                zoom2,
                MultiCaseLambda(16)
            )
            // In this variant the ruler takes only zoom2 as its reference, instead of the speed
            // and zoom pair used in variant 0.
            constraintsScope.constrain(
                ruler2,
                ConstrainBlock(zoom2, 2)
            )
            // Here the play button block also receives switcher2, in addition to state, enabled
            // and the ruler.
            constraintsScope.constrain(
                btnPlay2,
                TimelineChainConstraint(
                    state,
                    enabled,
                    ruler2,
                    switcher2
                )
            )
            constraintsScope.constrain(
                btnStepForward2,
                ConstrainBlock(btnPlay2, 3)
            )
            constraintsScope.constrain(
                btnStepBackward2,
                ConstrainBlock(btnPlay2, 4)
            )
            constraintsScope.constrain(
                btnIntervalBackward2,
                RelativeConstraint(btnStepBackward2, btnPlay2, 1)
            )
            constraintsScope.constrain(
                btnIntervalForward2,
                RelativeConstraint(btnStepForward2, btnPlay2, 2)
            )
            constraintsScope.constrain(
                btnExportTo2,
                RelativeConstraint(btnIntervalForward2, btnPlay2, 3)
            )
            constraintsScope.constrain(
                btnExportFrom2,
                RelativeConstraint(btnIntervalBackward2, btnPlay2, 4)
            )
            constraintsScope.constrain(
                sound2,
                ConstrainBlock(btnPlay2, 5)
            )
            constraintsScope.constrain(
                speed2,
                MultiCaseLambda(17)
            )
            // times2 receives enabled and btnPlay2. status2, exportImages2 and exportVideo2 below
            // all name times2, so a change to its reference moves all three.
            constraintsScope.constrain(
                times2,
                ChainConstraint(enabled, btnPlay2, 3)
            )
            constraintsScope.constrain(
                status2,
                ConstrainBlock(times2, 0)
            )
            constraintsScope.constrain(
                exportImages2,
                ConstrainBlock(times2, 1)
            )
            constraintsScope.constrain(
                exportVideo2,
                RelativeConstraint(times2, exportImages2, 0)
            )
            constraintsScope.constrain(
                switcher2,
                MultiCaseLambda(18)
            )
            constraintsScope.constrain(
                startExport2,
                MultiCaseLambda(19)
            )
        }
    }
}
