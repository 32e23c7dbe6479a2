/*
 * Bundles twenty-eight small Compose bodies into one three-argument function class and picks the
 * body by the index fixed when an instance is built. Each shared instance in the companion can be
 * passed wherever a Compose lambda taking a receiver or value, a Composer and a changed-flags Int
 * is expected. Indices 0 to 22 emit UI or nothing and return Unit. Index 23 returns Unit at once,
 * indices 24 and 25 return a String, and indices 26 and 27 build and return a Modifier. No branch
 * shares state with another except through the Composer it is handed, and every trace event or
 * replace group a branch opens is closed before it returns.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.pelrafen.an4.ui.barcode.BarcodeView
import com.pelrafen.an4.ui.debug.DebugView
import com.pelrafen.an4.ui.dummy.DummyView
import com.pelrafen.an4.ui.main.PreviewAccountView
import com.pelrafen.an4.ui.utils.JoyStickLines2D
import com.pelrafen.an4.ui.utils.JoystickBackground
import com.pelrafen.an4.ui.utils.theme.AxxonTheme
import com.pelrafen.an4.ui.utils.theme.`ComposableSingletons$PreviewKt`

/**
 * One class serves all bodies: index chooses the branch in invoke, so two instances with the same
 * index behave the same, and the companion keeps exactly one instance per index from 0 to 27.
 */
class ComposableLambdas(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped. p0 is the receiver or value, p1 the Composer and p2 the changed
     * flags as a Number. A wrong type makes the cast throw ClassCastException before anything is
     * emitted. Any index not matched by 0 to 26, including negatives, falls into the else branch
     * and treats p0 as a Modifier.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (index) {
            // BarcodeViewLambda = main.ComposableSingletons$MainViewKt.lambda-7
            0 -> {
                val modifier = p0 as Modifier
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Skips only when the flags masked with 0x11 equal 16, meaning bit 0 is clear and
                // bit 4 is set, and the composer allows skipping. For example, changed = 16 gives
                // 16 and 0x11 = 16, so the body is skipped if composer.skipping is true. changed =
                // 17 gives 17, so bit 0 forces the body to run.
                if (changed and 0x11 == 16 && composer.skipping) {
                    // Skipping leaves whatever this group emitted last time in place instead of
                    // emitting it again.
                    composer.skipToGroupEnd()
                } else {
                    // Start and end are both guarded by the same check, so every traceEventStart
                    // is matched by exactly one traceEventEnd on this path.
                    if (isTraceInProgress()) {
                        traceEventStart(-32023813, changed, -1, "com.pelrafen.an4.ui.main.ComposableSingletons\$MainViewKt.lambda-7.<anonymous> (MainView.kt:598)")
                    }
                    // Passes 0 as the changed flags, so the callee gets no stability information
                    // from this caller.
                    BarcodeView(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // DebugViewLambda = main.ComposableSingletons$MainViewKt.lambda-8
            1 -> {
                // Same cast, skip and trace pattern as branch 0, with a different trace key and
                // the debug view as the body.
                val modifier = p0 as Modifier
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-149660582, changed, -1, "com.pelrafen.an4.ui.main.ComposableSingletons\$MainViewKt.lambda-8.<anonymous> (MainView.kt:599)")
                    }
                    // Called with 0 flags, like the other views invoked without parameters.
                    DebugView(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // DummyViewLambda = main.ComposableSingletons$MainViewKt.lambda-9
            2 -> {
                // Same pattern again, wrapping the dummy view.
                val modifier = p0 as Modifier
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1557297796, changed, -1, "com.pelrafen.an4.ui.main.ComposableSingletons\$MainViewKt.lambda-9.<anonymous> (MainView.kt:600)")
                    }
                    DummyView(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // PrefItemsPaddingLambda = persons.ComposableSingletons$PersonsKt.lambda-1
            3 -> {
                // The padding value is cast but not passed on, so the body does not depend on it.
                val it = p0 as PaddingValues
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1897725725, changed, -1, "com.pelrafen.an4.ui.persons.ComposableSingletons\$PersonsKt.lambda-1.<anonymous> (persons.kt:20)")
                    }
                    // Nothing is emitted between the two trace calls, so this branch draws no UI.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // PrefRowScopeLambda = settings.ComposableSingletons$PrefViewsKt.lambda-2
            4 -> {
                // RowScope receiver: this body is meant for a Row-style slot such as a button's
                // content.
                val scope = p0 as RowScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1493163471, changed, -1, "com.pelrafen.an4.ui.settings.ComposableSingletons\$PrefViewsKt.lambda-2.<anonymous> (PrefViews.kt:208)")
                    }
                    // Empty body as in branch 3. Only the trace bracket runs.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // ThemePreviewButtonLambda = theme.ComposableSingletons$PreviewKt.lambda-10
            5 -> {
                // Branches 5, 6, 7, 11, 12, 15 and 16 share one shape: a RowScope slot that shows
                // a single Text. They differ only in the string and the trace key.
                val it = p0 as RowScope
                val composer: Composer = p1 as Composer
                val changed: Int = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(2099251627, changed, -1, "com.pelrafen.an4.ui.utils.theme.ComposableSingletons\$PreviewKt.lambda-10.<anonymous> (preview.kt:135)")
                    }
                    // Positional Text call: the label, a plain Modifier, unspecified color and
                    // sizes, clip overflow, soft wrap on, up to Int.MAX_VALUE lines and at least 1
                    // line, with the default TextStyle.
                    Text("default", Modifier, Color.Unspecified, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Clip, true, Int.MAX_VALUE, 1, null, TextStyle.Default, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // ThemePreviewElevatedLambda = theme.ComposableSingletons$PreviewKt.lambda-11
            6 -> {
                val it = p0 as RowScope
                val composer: Composer = p1 as Composer
                val changed: Int = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1168636268, changed, -1, "com.pelrafen.an4.ui.utils.theme.ComposableSingletons\$PreviewKt.lambda-11.<anonymous> (preview.kt:141)")
                    }
                    // Same Text call as branch 5 with a different label.
                    Text("elevated", Modifier, Color.Unspecified, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Clip, true, Int.MAX_VALUE, 1, null, TextStyle.Default, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // ThemePreviewFilledLambda = theme.ComposableSingletons$PreviewKt.lambda-12
            7 -> {
                val it = p0 as RowScope
                val composer: Composer = p1 as Composer
                val changed: Int = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(2076959027, changed, -1, "com.pelrafen.an4.ui.utils.theme.ComposableSingletons\$PreviewKt.lambda-12.<anonymous> (preview.kt:147)")
                    }
                    // Same Text call again, label changed once more.
                    Text("filled", Modifier, Color.Unspecified, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Clip, true, Int.MAX_VALUE, 1, null, TextStyle.Default, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // ThemePreviewLightLambda = theme.ComposableSingletons$PreviewKt.lambda-2
            8 -> {
                // LazyItemScope receiver, so this body is used as the content of one lazy list
                // item.
                val scope = p0 as LazyItemScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1365702573, changed, -1, "com.pelrafen.an4.ui.utils.theme.ComposableSingletons\$PreviewKt.lambda-2.<anonymous> (preview.kt:49)")
                    }
                    // Wraps a content lambda taken from another singleton holder in the theme
                    // composable. Branch 9 differs only in its first Boolean and in the content
                    // lambda it passes.
                    AxxonTheme(false, false, `ComposableSingletons$PreviewKt`.`lambda-1`, composer, 390, 2)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // ThemePreviewDarkLambda = theme.ComposableSingletons$PreviewKt.lambda-4
            9 -> {
                // Lazy item counterpart of branch 8.
                val scope = p0 as LazyItemScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1346870692, changed, -1, "com.pelrafen.an4.ui.utils.theme.ComposableSingletons\$PreviewKt.lambda-4.<anonymous> (preview.kt:55)")
                    }
                    // First Boolean is true here where branch 8 passes false. Everything else in
                    // the call matches.
                    AxxonTheme(true, false, `ComposableSingletons$PreviewKt`.`lambda-3`, composer, 390, 2)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // PreviewAccountViewLambda = theme.ComposableSingletons$PreviewKt.lambda-5
            10 -> {
                // Third lazy item body, showing the account preview instead of a themed sample.
                val scope = p0 as LazyItemScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-101136155, changed, -1, "com.pelrafen.an4.ui.utils.theme.ComposableSingletons\$PreviewKt.lambda-5.<anonymous> (preview.kt:61)")
                    }
                    // No parameters besides the composer, so flags are 0.
                    PreviewAccountView(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // PreviewTextButtonLambda = theme.ComposableSingletons$PreviewKt.lambda-6
            11 -> {
                // Branches 11 and 12 emit identical text. Only their trace keys tell them apart in
                // a trace.
                val scope = p0 as RowScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1763108746, changed, -1, "com.pelrafen.an4.ui.utils.theme.ComposableSingletons\$PreviewKt.lambda-6.<anonymous> (preview.kt:98)")
                    }
                    // Same Text shape as branch 5 with the label "Button".
                    Text("Button", Modifier, Color.Unspecified, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Clip, true, Int.MAX_VALUE, 1, null, TextStyle.Default, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // PreviewButtonTextLambda = theme.ComposableSingletons$PreviewKt.lambda-7
            12 -> {
                // Duplicate of branch 11 under a different trace key.
                val scope = p0 as RowScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1059036509, changed, -1, "com.pelrafen.an4.ui.utils.theme.ComposableSingletons\$PreviewKt.lambda-7.<anonymous> (preview.kt:102)")
                    }
                    Text("Button", Modifier, Color.Unspecified, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Clip, true, Int.MAX_VALUE, 1, null, TextStyle.Default, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // JoystickBackgroundLambda = ptz.ComposableSingletons$PtzViewKt.lambda-3
            13 -> {
                // BoxScope receiver: children emitted here stack inside a Box.
                val scope = p0 as BoxScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1944092065, changed, -1, "com.pelrafen.an4.ui.ptz.ComposableSingletons\$PtzViewKt.lambda-3.<anonymous> (PtzView.kt:260)")
                    }
                    // A Box draws children in emission order, so the lines emitted next paint over
                    // this background. Swapping the two calls would hide the lines.
                    JoystickBackground(null, composer, 0, 1)
                    JoyStickLines2D(null, composer, 0, 1)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // PtzCursorLambda = ptz.ComposableSingletons$PtzViewKt.lambda-4
            14 -> {
                // Like branch 13 but without the line overlay.
                val scope = p0 as BoxScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(1229099921, changed, -1, "com.pelrafen.an4.ui.ptz.ComposableSingletons\$PtzViewKt.lambda-4.<anonymous> (PtzView.kt:269)")
                    }
                    // Only the background is drawn, with the same arguments as in branch 13.
                    JoystickBackground(null, composer, 0, 1)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // PulsePlusButtonLambda = utils.ComposableSingletons$PulseKt.lambda-1
            15 -> {
                // Branches 15 and 16 are the plus and minus button labels. Each is a
                // single-character Text.
                val scope = p0 as RowScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-1088765535, changed, -1, "com.pelrafen.an4.ui.utils.ComposableSingletons\$PulseKt.lambda-1.<anonymous> (Pulse.kt:156)")
                    }
                    // "+" label; the rest of the Text arguments match branch 5.
                    Text("+", Modifier, Color.Unspecified, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Clip, true, Int.MAX_VALUE, 1, null, TextStyle.Default, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // PulseMinusButtonLambda = utils.ComposableSingletons$PulseKt.lambda-2
            16 -> {
                // Mirror of branch 15.
                val scope = p0 as RowScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-323404776, changed, -1, "com.pelrafen.an4.ui.utils.ComposableSingletons\$PulseKt.lambda-2.<anonymous> (Pulse.kt:162)")
                    }
                    // "-" label with the same arguments.
                    Text("-", Modifier, Color.Unspecified, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Clip, true, Int.MAX_VALUE, 1, null, TextStyle.Default, composer, 6, 0, 131070)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // SwipeToggleCardLambda = utils.ComposableSingletons$SwipeToggleViewKt.lambda-1
            17 -> {
                // ColumnScope receiver with an empty body, so only the trace bracket runs.
                val scope = p0 as ColumnScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(493603959, changed, -1, "com.pelrafen.an4.ui.utils.ComposableSingletons\$SwipeToggleViewKt.lambda-1.<anonymous> (SwipeToggleView.kt:138)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // SwipeToggleTextLambda = utils.ComposableSingletons$SwipeToggleViewKt.lambda-2
            18 -> {
                // Unlike the other bodies, this one uses its argument, so it must track whether s
                // changed before deciding to skip.
                val s = p0 as String
                val composer = p1 as Composer
                var changed = (p2 as Number).toInt()
                // Bits 1 and 2 both clear mean the caller gave no information about s, so the
                // composer is asked. Bit 2 is set when s differs from the stored value and bit 1
                // when it is the same. Starting from changed = 16 with an unchanged s, this gives
                // 18. With a changed s it gives 20.
                if (changed and 0b0110 == 0) {
                    changed = changed or if (composer.changed(s)) 0b0100 else 0b0010
                }
                // The mask 0x13 also tests bit 1. Continuing the example, 18 and 0x13 = 18 allows
                // a skip, while 20 and 0x13 = 16 forces the Text to recompose with the new string.
                if (changed and 0x13 == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(981433104, changed, -1, "com.pelrafen.an4.ui.utils.ComposableSingletons\$SwipeToggleViewKt.lambda-2.<anonymous> (SwipeToggleView.kt:226)")
                    }
                    // single line: only maxLines is passed explicitly
                    Text(s, Modifier, Color.Unspecified, TextUnit.Unspecified, null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, TextOverflow.Clip, true, 1, 1, null, TextStyle.Default, composer, changed and 0xe, 3072, 122878)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // ToolbarLambda = utils.ComposableSingletons$ToolbarKt.lambda-1
            19 -> {
                // Empty RowScope body: nothing is emitted.
                val it = p0 as RowScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(748566329, changed, -1, "com.pelrafen.an4.ui.utils.ComposableSingletons\$ToolbarKt.lambda-1.<anonymous> (Toolbar.kt:21)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // ToolbarMenuItemsLambda = utils.ComposableSingletons$ToolbarMenuItemsKt.lambda-1
            20 -> {
                // Another empty RowScope body; only the trace bracket runs.
                val scope = p0 as RowScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-15894711, changed, -1, "com.pelrafen.an4.ui.utils.ComposableSingletons\$ToolbarMenuItemsKt.lambda-1.<anonymous> (ToolbarMenuItems.kt:198)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // ToolbarViewsLambda = camera.ComposableSingletons$ToolbarViewsKt.lambda-3
            21 -> {
                // Empty RowScope body with its own trace key.
                val scope = p0 as RowScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(800460744, changed, -1, "com.pelrafen.an4.ui.camera.ComposableSingletons\$ToolbarViewsKt.lambda-3.<anonymous> (ToolbarViews.kt:411)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // VmdaViewLambda = vmda.ComposableSingletons$VmdaViewKt.lambda-2
            22 -> {
                // Empty ColumnScope body; nothing is drawn.
                val scope = p0 as ColumnScope
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-461825037, changed, -1, "com.pelrafen.an4.ui.search.vmda.ComposableSingletons\$VmdaViewKt.lambda-2.<anonymous> (VmdaView.kt:302)")
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                return Unit
            }
            // EmptyUnitLambda
            23 -> return Unit
            // PrefItemsListLambda = settings.PrefItemsList
            24 -> {
                // The Int argument is cast but not used, and no skip check is made, so the trace
                // bracket runs on every call.
                val it = (p0 as Number).toInt()
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The replace group key equals the trace key. The group must be closed by
                // endReplaceGroup before return, or the composer's group structure is left
                // unbalanced.
                composer.startReplaceGroup(-1971067196)
                if (isTraceInProgress()) {
                    traceEventStart(-1971067196, changed, -1, "com.pelrafen.an4.ui.settings.PrefItemsList.<anonymous> (PrefViews.kt:324)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                // Returns an empty String rather than Unit, so callers of this entry receive a
                // String result.
                return ""
            }
            // PrefItemsListMultiselectLambda = settings.PrefItemsListMultiselect
            25 -> {
                // Same shape as branch 24 with its own group and trace key.
                val it = (p0 as Number).toInt()
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                composer.startReplaceGroup(1079176155)
                if (isTraceInProgress()) {
                    traceEventStart(1079176155, changed, -1, "com.pelrafen.an4.ui.settings.PrefItemsListMultiselect.<anonymous> (PrefViews.kt:409)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                // Returns an empty String, as in branch 24.
                return ""
            }
            // TransparentCircleBackgroundLambda = ptz.transparentCircleBackground
            26 -> {
                // Branches 26 and 27 build Modifiers rather than emitting UI. They run inside a
                // replace group because they read theme colors, which needs the composer.
                val modifier = p0 as Modifier
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Opened before the theme read so the colorScheme lookup is recorded inside this
                // group.
                composer.startReplaceGroup(1189567579)
                if (isTraceInProgress()) {
                    traceEventStart(1189567579, changed, -1, "com.pelrafen.an4.ui.ptz.transparentCircleBackground.<anonymous> (PtzView.kt:198)")
                }
                // copy(0.3f) keeps the theme background color at 30% alpha, clipped to a circle.
                // The also block closes the trace and the group after the modifier is built but
                // before it is returned.
                return modifier.then(modifier.background(MaterialTheme.colorScheme.background.copy(0.3f), CircleShape)).also {
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    composer.endReplaceGroup()
                }
            }
            // TimelineButtonBackgroundLambda = camera.views.timelineButtonBackground
            else -> {
                // Reached for index 27 and for any index not matched above.
                val modifier = p0 as Modifier
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Group and trace share one key, and both are closed before return.
                composer.startReplaceGroup(-1927165986)
                if (isTraceInProgress()) {
                    traceEventStart(-1927165986, changed, -1, "com.pelrafen.an4.ui.camera.views.timelineButtonBackground.<anonymous> (TimelineView.kt:1115)")
                }
                var mod = modifier
                // Adds a 0.1 dp circular border in onBackground at 20% alpha, followed by a
                // circular surface-colored background. Because the border comes first in the
                // chain, it is drawn over the background.
                mod = mod.then(modifier.border(Dp(0.1f), MaterialTheme.colorScheme.onBackground.copy(0.2f), CircleShape).background(MaterialTheme.colorScheme.surface, CircleShape))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                // The built Modifier is returned only after endReplaceGroup, keeping the group
                // balanced.
                return mod
            }
        }
    }

    /**
     * One shared instance per index. Each value's index selects its branch in invoke, and index 27
     * is served by the else branch.
     */
    companion object {
        /**
         * Body of branch 0: the barcode view with no parameters.
         */
        val BarcodeViewLambda = ComposableLambdas(0)

        val DebugViewLambda = ComposableLambdas(1)

        val DummyViewLambda = ComposableLambdas(2)

        /**
         * Takes padding values, which the body ignores.
         */
        val PrefItemsPaddingLambda = ComposableLambdas(3)

        val PrefRowScopeLambda = ComposableLambdas(4)

        val ThemePreviewButtonLambda = ComposableLambdas(5)

        val ThemePreviewElevatedLambda = ComposableLambdas(6)

        val ThemePreviewFilledLambda = ComposableLambdas(7)

        /**
         * Lazy item body using the theme wrapper with false as its first flag.
         */
        val ThemePreviewLightLambda = ComposableLambdas(8)

        /**
         * Lazy item body using the theme wrapper with true as its first flag.
         */
        val ThemePreviewDarkLambda = ComposableLambdas(9)

        val PreviewAccountViewLambda = ComposableLambdas(10)

        val PreviewTextButtonLambda = ComposableLambdas(11)

        val PreviewButtonTextLambda = ComposableLambdas(12)

        /**
         * Background plus line overlay inside a Box.
         */
        val JoystickBackgroundLambda = ComposableLambdas(13)

        val PtzCursorLambda = ComposableLambdas(14)

        val PulsePlusButtonLambda = ComposableLambdas(15)

        val PulseMinusButtonLambda = ComposableLambdas(16)

        val SwipeToggleCardLambda = ComposableLambdas(17)

        /**
         * The only UI entry that reads its argument and tracks whether it changed.
         */
        val SwipeToggleTextLambda = ComposableLambdas(18)

        val ToolbarLambda = ComposableLambdas(19)

        val ToolbarMenuItemsLambda = ComposableLambdas(20)

        val ToolbarViewsLambda = ComposableLambdas(21)

        val VmdaViewLambda = ComposableLambdas(22)

        /**
         * Returns Unit without touching the Composer or emitting anything.
         */
        val EmptyUnitLambda = ComposableLambdas(23)

        /**
         * Returns a String and never skips.
         */
        val PrefItemsListLambda = ComposableLambdas(24)

        /**
         * Same contract as PrefItemsListLambda.
         */
        val PrefItemsListMultiselectLambda = ComposableLambdas(25)

        /**
         * Returns a Modifier with a translucent circular background.
         */
        val TransparentCircleBackgroundLambda = ComposableLambdas(26)

        /**
         * Returns a Modifier with a circular border and a surface background.
         */
        val TimelineButtonBackgroundLambda = ComposableLambdas(27)
    }
}
