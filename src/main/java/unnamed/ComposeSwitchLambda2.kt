/*
 * Replays one of many composable calls from a single function object. The stored receiver, content
 * and changedFlags are the arguments captured when the call first ran, and kind selects which call
 * invoke rebuilds. The composer arrives as the first argument and a changed mask as the second.
 * Most kinds set the low bit of changedFlags, pass it through
 * RecomposeScopeImplKt.updateChangedFlags, and hand the result to the callee as its changed
 * argument. A few kinds use the fields as plain data, such as an index or an argument count, and
 * two of them act as content bodies that can skip. Every branch returns Unit.
 */
package unnamed

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.CanvasKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowLineInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.text.ContextMenu_androidKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationDrawer_androidKt
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalContext
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaNImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputModifierNodeKt
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.tooling.CompositionDataRecord
import androidx.compose.ui.tooling.InspectableKt
import androidx.compose.ui.window.AndroidPopup_androidKt
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.NavBackStackEntryProviderKt
import com.fendetor.appyx.navigation.node.ComponentNode
import com.fendetor.appyx.navigation.node.ComposableNode
import com.fendetor.appyx.navigation.node.EmptyNodeView
import com.fendetor.appyx.navigation.node.Node
import com.google.maps.android.compose.MapEffectKt
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.SpreadBuilder

// Restart lambdas for composable calls; [kind] selects which call is replayed.
class ComposeSwitchLambda2(
    val receiver: Any?,
    val changedFlags: Int,
    val content: Any?,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes content and changedFlags in swapped order and forwards to the primary constructor, so
     * both parameter orders build the same object.
     */
    constructor(receiver: Any?, content: Any?, changedFlags: Int, kind: Int) : this(receiver, changedFlags, content, kind)

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw. Each branch also casts receiver
     * and content to the types its call needs, so a kind paired with the wrong fields fails with
     * ClassCastException when invoked. Only kinds 19 and 21 read p2. Any kind outside 0 to 28,
     * including negative ones, falls to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            // The low bit is set before updateChangedFlags runs, so changedFlags 6 is passed as
            // updateChangedFlags(7). Kinds 1 to 5, 8 to 18, 20, 25 to 28 and the else branch
            // follow the same pattern.
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals((receiver as AndroidComposeView), (content as Function2<androidx.compose.runtime.Composer, Int, Unit>), composer, updateChangedFlags)
            Unit
        }
        1 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            AndroidPopup_androidKt.PopupTestTag((receiver as String), (content as Function2<Composer, Int, Unit>), composer, updateChangedFlags)
            Unit
        }
        2 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            (receiver as KindedStrategy).Decoration(
                (content as Function2<androidx.compose.runtime.Composer, Int, Unit>),
                composer,
                updateChangedFlags
            )
            Unit
        }
        3 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            CanvasKt.Canvas((receiver as Modifier), (content as Function1<Any?, Unit>), composer, updateChangedFlags)
            Unit
        }
        4 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            (receiver as NodeChildRenderer).invoke((content as Modifier), composer, updateChangedFlags)
            Unit
        }
        5 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            (receiver as ComponentNode).Content((content as Modifier), composer, updateChangedFlags)
            Unit
        }
        6 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            // The order is reversed here: updateChangedFlags sees the raw changedFlags, and the
            // low bit is set on its result. So changedFlags 6 becomes updateChangedFlags(6) or 1
            // rather than updateChangedFlags(7). content is passed as the single argument.
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags) or 1
            (receiver as ComposableLambdaImpl).invoke(content, composer, updateChangedFlags)
            Unit
        }
        7 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            // For this kind, receiver is a packed array and changedFlags counts the leading call
            // arguments, which are its first changedFlags elements.
            val os = (receiver as Array<Any?>).slice(0 until changedFlags).toTypedArray()
            // The element at changedFlags + 1 holds the main changed mask, and this branch never
            // reads the element at index changedFlags. An array with fewer than changedFlags + 2
            // elements throws ArrayIndexOutOfBoundsException here.
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags((receiver as Array<Any?>)[changedFlags + 1] as Int)
            // Every element after changedFlags + 1 counts as an extra changed mask and goes
            // through updateChangedFlags. For example, a 6-element array with changedFlags 2 gives
            // os = [a0, a1], the main mask from a3, and os1 from a4 and a5.
            val os1 = arrayOfNulls<Any?>((receiver as Array<Any?>).size - changedFlags - 2)
            val i = os1.size
            for (i in 0 until i) {
                os1[i] = RecomposeScopeImplKt.updateChangedFlags((receiver as Array<Any?>)[changedFlags + 2 + i] as Int)
            }
            // The parts are added in call order: the arguments, the composer, the main mask with
            // its low bit set, then the extra masks. For the example above the call receives a0,
            // a1, composer, updateChangedFlags(a3) or 1, updateChangedFlags(a4),
            // updateChangedFlags(a5). The 4 only sets the builder's starting part count.
            val spreadBuilder = SpreadBuilder(4)
            spreadBuilder.addSpread(os)
            spreadBuilder.add(composer)
            spreadBuilder.add(updateChangedFlags or 1)
            spreadBuilder.addSpread(os1)
            val os2 = spreadBuilder.toArray(arrayOfNulls<Any?>(spreadBuilder.size()))
            (content as ComposableLambdaNImpl).invoke(*os2)
            Unit
        }
        8 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            (receiver as ComposableNode).Content((content as Modifier), composer, updateChangedFlags)
            Unit
        }
        9 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            (receiver as ComposeViewAdapter).WrapPreview((content as Function2<androidx.compose.runtime.Composer, Int, Unit>), composer, updateChangedFlags)
            Unit
        }
        10 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            // The provided values are copied into a new array, so the callee gets a different
            // array object from the one stored in receiver.
            val values = (receiver as Array<ProvidedValue<*>>).copyOf()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            CompositionLocalKt.CompositionLocalProvider(values, (content as Function2<androidx.compose.runtime.Composer, Int, Unit>), composer, updateChangedFlags)
            Unit
        }
        11 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            // Unlike kind 10, the single ProvidedValue here is passed without copying, and kind 12
            // likewise hands over its CompositionLocalContext directly. The cast decides which
            // CompositionLocalProvider overload is called.
            CompositionLocalKt.CompositionLocalProvider((receiver as ProvidedValue<*>), (content as Function2<androidx.compose.runtime.Composer, Int, Unit>), composer, updateChangedFlags)
            Unit
        }
        12 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            CompositionLocalKt.CompositionLocalProvider((receiver as CompositionLocalContext), (content as Function2<androidx.compose.runtime.Composer, Int, Unit>), composer, updateChangedFlags)
            Unit
        }
        13 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            (receiver as ContextMenuScope).Content((content as ContextMenuColors), composer, updateChangedFlags)
            Unit
        }
        14 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            // Kinds 14 and 15 reach different ContextMenuArea overloads depending only on the
            // cast. The receiver must therefore be exactly the selection manager type for its
            // kind.
            ContextMenu_androidKt.ContextMenuArea((receiver as TextFieldSelectionManager), (content as Function2<androidx.compose.runtime.Composer, Int, Unit>), composer, updateChangedFlags)
            Unit
        }
        15 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            ContextMenu_androidKt.ContextMenuArea((receiver as SelectionManager), (content as Function2<androidx.compose.runtime.Composer, Int, Unit>), composer, updateChangedFlags)
            Unit
        }
        16 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            DatePickerKt.WeekDays((receiver as DatePickerColors), (content as CalendarModel), composer, updateChangedFlags)
            Unit
        }
        17 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            DialogHostKt.PopulateVisibleList((receiver as List<*>), (content as Collection<*>), composer, updateChangedFlags)
            Unit
        }
        18 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            (receiver as EmptyNodeView).Content((content as Modifier), composer, updateChangedFlags)
            Unit
        }
        19 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            // This is not a replay: p2 is the incoming changed mask. When its low two bits equal 2
            // and the composer reports it can skip, the whole body is skipped. For example, p2 = 6
            // has low bits 2 and may skip, while p2 = 7 has low bits 3 and always runs.
            if (((intValue and 3) == 2) && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Trace calls are made only while a trace is in progress, and each start is
                // matched by the end below. The call between them receives changedFlags as a plain
                // int argument, content as FlowLineInfo, and 0 as its changed mask.
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(-195060736, intValue, -1, "androidx.compose.foundation.layout.FlowMeasureLazyPolicy.measure.<anonymous>.<anonymous> (ContextualFlowLayout.kt:452)")
                }
                (receiver as androidx.compose.foundation.layout.o0).l.invoke(
                    changedFlags,
                    (content as FlowLineInfo),
                    composer, 0
                )
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        20 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            InspectableKt.Inspectable((receiver as CompositionDataRecord), (content as Function2<androidx.compose.runtime.Composer, Int, Unit>), composer, updateChangedFlags)
            Unit
        }
        21 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            if ((intValue and 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Uses the same skip and trace pattern as kind 19. Here changedFlags is the item
                // index and content the key passed to LazyLayoutItemProvider.Item, with 0 as the
                // changed mask.
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(980966366, intValue, -1, "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:134)")
                }
                (receiver as LazyLayoutItemProvider).Item((changedFlags) as Int, (content), composer, 0)
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd()
                }
            }
            Unit
        }
        22 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            // Kinds 22 to 24 set the low bit on changedFlags and pass it directly, without
            // updateChangedFlags, so changedFlags 6 arrives as 7. receiver is passed here without
            // a cast.
            MapEffectKt.MapEffect(
                (receiver),
                (content as Function3<*, *, *, *>),
                composer, changedFlags or 1
            )
            Unit
        }
        23 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            // The spread builds a new array from the receiver's elements, so MapEffect gets a copy
            // rather than the stored array. A receiver that is not an Array throws on the cast.
            MapEffectKt.MapEffect(
                arrayOf(*(receiver as Array<*>)),
                (content as Function3<*, *, *, *>),
                composer, changedFlags or 1
            )
            Unit
        }
        24 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            (receiver as MotionMeasurer).drawDebug(
                (content as BoxScope),
                composer, changedFlags or 1
            )
            Unit
        }
        25 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            NavBackStackEntryProviderKt.SaveableStateProvider((receiver as SaveableStateHolder), (content as Function2<androidx.compose.runtime.Composer, Int, Unit>), composer, updateChangedFlags)
            Unit
        }
        26 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            NavigationDrawer_androidKt.DrawerPredictiveBackHandler((receiver as DrawerState), (content as Function3<*, *, *, *>), composer, updateChangedFlags)
            Unit
        }
        27 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            (receiver as Node).Content((content as Modifier), composer, updateChangedFlags)
            Unit
        }
        28 -> {
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            PlatformTextInputModifierNodeKt.InterceptPlatformTextInput((receiver as PlatformTextInputInterceptor), (content as Function2<androidx.compose.runtime.Composer, Int, Unit>), composer, updateChangedFlags)
            Unit
        }
        else -> {
            // Reached for kind 29 and above and for every negative kind. receiver must be a
            // Transition, and content is passed as the target state to animate to.
            val composer = p1 as Composer
            val intValue = (p2 as Number).toInt()
            val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
            (receiver as Transition<Any?>).animateTo((content), composer, updateChangedFlags)
            Unit
        }
    }
}
