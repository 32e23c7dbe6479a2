/*
 * Puts many unrelated two-argument functions into one class: the integer kind picks a branch of
 * invoke, and the companion exposes one shared instance for each kind from 0 to 25. There are five
 * groups of branches: lookups in an annotations container keyed by a member signature, comparators
 * over time intervals, cameras and descriptor visibilities, composable bodies that take a Composer
 * and a changed mask, and a pair builder. kind is the only state, so one instance can be reused
 * anywhere. The casts in each branch are the only check that the arguments fit the kind.
 */
package unnamed

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.axxonnext.CameraSortFunctions
import com.pelrafen.an4.ui.utils.ToolbarKt
import com.pelrafen.an4.ui.utils.theme.PreviewKt
import kotlin.Pair
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature

// Stateless two-argument functions. Each singleton is selected by `kind`.
class SingletonLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * invoke is a single when on kind. If an argument has the wrong type for the chosen kind, the
     * cast in that branch throws a ClassCastException. Every kind outside 0 to 26 runs the else
     * branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // p1 is shadowed here: p0 is the container taken from the first argument, and the new
            // p1 is the signature taken from the second, so the lookup below uses the second
            // argument as its key.
            val p0 = p1 as AnnotationsContainerWithConstants<*, *>
            val p1 = p2 as MemberSignature
            // Returns whatever get yields for that signature in annotationParametersDefaultValues.
            p0.annotationParametersDefaultValues.get(p1)
        }
        // Kind 1 does the same keyed lookup as kind 0, but in propertyConstants, so the two shared
        // instances read different tables of the same container.
        1 -> {
            val p0 = p1 as AnnotationsContainerWithConstants<*, *>
            val p1 = p2 as MemberSignature
            p0.propertyConstants.get(p1)
        }
        // Orders two intervals by begin alone and ignores their ends. With begins 10 and 20 the
        // result is negative; swapped, it is positive; equal begins give 0 even when the ends
        // differ.
        2 -> (p1 as TimeInterval).begin.compareTo((p2 as TimeInterval).begin)
        // Kind 3 repeats the kind 2 comparison exactly, so both companion instances order
        // intervals the same way.
        3 -> (p1 as TimeInterval).begin.compareTo((p2 as TimeInterval).begin)
        // Kinds 4, 5, 6, 8 through 11 and 14 through 18 share this shape: each either skips, or
        // opens and closes a trace section, and emits no content of its own.
        4 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            // Skips only when the low two bits of changed equal 2 and the composer reports
            // skipping. For example, changed 6 gives 6 and 3 = 2 and may skip, while changed 1
            // gives 1 and always runs the body.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // A named section with this key and label is opened only while a trace is
                // recording, so normal runs pay just the isTraceInProgress check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -229830287,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.utils.ComposableSingletons\$DialogBaseKt.lambda-1.<anonymous> (DialogBase.kt:73)",
                    )
                }
                // The end check asks isTraceInProgress again instead of reusing the first answer,
                // so traceEventEnd runs only if tracing is on at that moment.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        // Kinds 5 and 6 differ only in trace key and label.
        5 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1771337804,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.utils.ComposableSingletons\$DrugHandlesKt.lambda-1.<anonymous> (DrugHandles.kt:42)",
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        6 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        163954559,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.utils.ComposableSingletons\$DrugHandlesKt.lambda-2.<anonymous> (DrugHandles.kt:66)",
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        7 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        604085375,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.dummy.ComposableSingletons\$DummyKt.lambda-1.<anonymous> (dummy.kt:10)",
                    )
                }
                // Unlike the empty kinds, this branch emits a Toolbar with a literal title and
                // null for the next three arguments; the trailing integers are passed as given.
                ToolbarKt.Toolbar("todo", null, null, null, composer, 6, 14)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        // Kinds 8, 9, 10 and 11 are again empty bodies, and each has only its own trace key and
        // label.
        8 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        222213613,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.utils.events.ComposableSingletons\$EventViewsKt.lambda-2.<anonymous> (eventViews.kt:401)",
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        9 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1211446669,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.utils.events.ComposableSingletons\$EventViewsKt.lambda-6.<anonymous> (eventViews.kt:1111)",
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        10 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -69677858,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.utils.events.ComposableSingletons\$EventViewsKt.lambda-9.<anonymous> (eventViews.kt:1329)",
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        11 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -925181361,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.utils.ComposableSingletons\$JoystickKt.lambda-4.<anonymous> (Joystick.kt:364)",
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        12 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -983487707,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.utils.theme.ComposableSingletons\$PreviewKt.lambda-1.<anonymous> (preview.kt:50)",
                    )
                }
                // Emits demoview with a changed value of 0. Kind 13 below makes the same call
                // under a different trace key.
                PreviewKt.demoview(composer, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        13 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1367157988,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.utils.theme.ComposableSingletons\$PreviewKt.lambda-3.<anonymous> (preview.kt:56)",
                    )
                }
                PreviewKt.demoview(composer, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        // Kinds 14 through 18 are empty skip-or-trace bodies, and each has its own trace key and
        // label.
        14 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -2040831733,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.main.ComposableSingletons\$ProfileViewKt.lambda-12.<anonymous> (ProfileView.kt:787)",
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        15 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1944182578,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.camera.views.ComposableSingletons\$TimelineViewKt.lambda-2.<anonymous> (TimelineView.kt:847)",
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        16 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -2105287190,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.camera.ComposableSingletons\$ToolbarViewsKt.lambda-2.<anonymous> (ToolbarViews.kt:410)",
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        17 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1983573150,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.utils.ComposableSingletons\$TwoStateIconSwitcherKt.lambda-2.<anonymous> (TwoStateIconSwitcher.kt:216)",
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        18 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1904354284,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.widget_config.ComposableSingletons\$WidgetConfigActivityKt.lambda-3.<anonymous> (WidgetConfigActivity.kt:353)",
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        19 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1711660141,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.dashboards.common.ComposableSingletons\$WidgetFrameKt.lambda-1.<anonymous> (WidgetFrame.kt:437)",
                    )
                }
                // Shows the literal "value" through Text, with null or zero in every optional slot
                // and the trailing integers passed as given. Kind 20 repeats this call unchanged.
                TextKt.Text__4IGK_g(
                    "value", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        20 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        2057383690,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.dashboards.common.ComposableSingletons\$WidgetFrameKt.lambda-2.<anonymous> (WidgetFrame.kt:440)",
                    )
                }
                TextKt.Text__4IGK_g(
                    "value", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        // Returns false for any arguments, without casting or reading them, so any two values,
        // nulls included, are accepted.
        21 -> false
        // Delegates to compareByName for two cameras. Kinds 24 and 25 repeat this call, so the
        // three companion comparators give identical orderings.
        22 -> CameraSortFunctions.compareByName(
            p1 as Camera,
            p2 as Camera,
        )

        // If compare returns null, the elvis operator turns it into 0, so the caller sees that
        // pair as equal rather than getting null.
        23 -> DescriptorVisibilities.compare(
            p1 as DescriptorVisibility,
            p2 as DescriptorVisibility,
        ) ?: 0

        24 -> CameraSortFunctions.compareByName(
            p1 as Camera,
            p2 as Camera,
        )

        25 -> CameraSortFunctions.compareByName(
            p1 as Camera,
            p2 as Camera,
        )

        // Builds a Pair from two callable descriptors and keeps the argument order. Because the
        // casts are to non-null types, a null argument throws instead of being stored.
        26 -> Pair(p1 as CallableDescriptor, p2 as CallableDescriptor)

        else -> {
            // Any other kind, including 27 and up or a negative one, lands here and behaves like
            // the empty composable kinds, with its own trace key and label.
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1039056024,
                        changed,
                        -1,
                        "com.pelrafen.an4.ui.main.ProfileView.<anonymous>.<anonymous>.<anonymous> (ProfileView.kt:294)",
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
    }

    companion object {
        /**
         * Kind 0 takes a container and a member signature and returns the stored annotation
         * parameter default.
         */
        @JvmField
        val defaultValueLoader = SingletonLambda(0)

        @JvmField
        val propertyConstantLoader = SingletonLambda(1)

        /**
         * Kinds 2 and 3 both sort time intervals by begin only.
         */
        @JvmField
        val intervalBeginComparator = SingletonLambda(2)

        @JvmField
        val intervalBeginComparator2 = SingletonLambda(3)

        /**
         * Kinds 4 through 20 are composable bodies: callers invoke them with a Composer and an Int
         * changed mask, not data values.
         */
        @JvmField
        val dialogBaseLambda = SingletonLambda(4)

        @JvmField
        val drugHandlesLambda = SingletonLambda(5)

        @JvmField
        val drugHandlesLambda2 = SingletonLambda(6)

        /**
         * Kind 7 is the only one of these that emits a Toolbar.
         */
        @JvmField
        val dummyToolbarLambda = SingletonLambda(7)

        @JvmField
        val eventViewsLambda2 = SingletonLambda(8)

        @JvmField
        val eventViewsLambda6 = SingletonLambda(9)

        @JvmField
        val eventViewsLambda9 = SingletonLambda(10)

        @JvmField
        val joystickLambda = SingletonLambda(11)

        /**
         * Kinds 12 and 13 both emit demoview.
         */
        @JvmField
        val previewLambda1 = SingletonLambda(12)

        @JvmField
        val previewLambda3 = SingletonLambda(13)

        @JvmField
        val profileViewLambda = SingletonLambda(14)

        @JvmField
        val timelineViewLambda = SingletonLambda(15)

        @JvmField
        val toolbarViewsLambda = SingletonLambda(16)

        @JvmField
        val twoStateSwitcherLambda = SingletonLambda(17)

        @JvmField
        val widgetConfigLambda = SingletonLambda(18)

        /**
         * Kinds 19 and 20 both emit the same Text.
         */
        @JvmField
        val widgetFrameLambda1 = SingletonLambda(19)

        @JvmField
        val widgetFrameLambda2 = SingletonLambda(20)

        /**
         * Kind 21 returns false for any pair of arguments.
         */
        @JvmField
        val descriptorNoOpComparator = SingletonLambda(21)

        /**
         * Kinds 22, 24 and 25 all compare cameras by name.
         */
        @JvmField
        val cameraNameComparator = SingletonLambda(22)

        /**
         * Kind 23 compares descriptor visibilities and maps a null result to 0.
         */
        @JvmField
        val visibilityComparator = SingletonLambda(23)

        @JvmField
        val cameraNameComparator2 = SingletonLambda(24)

        @JvmField
        val cameraNameComparator3 = SingletonLambda(25)
    }
}
