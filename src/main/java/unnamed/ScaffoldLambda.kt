/*
 * Packs three drawing or composing callbacks into one two-argument function, and kind picks the
 * branch. Kinds 0 and 1 take a CacheDrawScope and LayoutCoordinates and pass them, with the
 * captured Density, Configuration and two Longs, to drawCaretWithPath using l91.Plain or l91.Rich;
 * they return its result. The other kind reads its arguments as a Composer and a changed mask and
 * emits a Surface around the captured content. owner and source hold different types depending on
 * kind, so each branch casts them back.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.Tooltip_androidKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Lambda

// Kinds 0 and 1 draw the tooltip caret (plain or rich); any other kind hosts a Surface around the captured content.
class ScaffoldLambda private constructor(
    val kind: Int,
    val owner: Any?,
    val source: Any?,
    val first: Long,
    val second: Long,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds the Surface variant: kind is fixed at 2, the modifier goes into owner and the content
     * into source, and the else branch casts both back.
     */
    constructor(modifier: Modifier, first: Long, second: Long, content: Function2<*, *, *>) :
        this(2, modifier, content, first, second)

    /**
     * Builds a caret variant: the kind argument picks l91.Plain for 0 and l91.Rich for 1, and
     * density and configuration go into owner and source.
     */
    constructor(density: Density, configuration: Configuration, first: Long, second: Long, kind: Int) :
        this(kind, density, configuration, first, second)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> Tooltip_androidKt.`_access$drawCaretWithPath_JKu_mZY`(
                p1 as CacheDrawScope,
                l91.Plain,
                owner as Density,
                source as Configuration,
                first,
                second,
                p2 as LayoutCoordinates,
            )

            1 -> Tooltip_androidKt.`_access$drawCaretWithPath_JKu_mZY`(
                p1 as CacheDrawScope,
                l91.Rich,
                owner as Density,
                source as Configuration,
                first,
                second,
                p2 as LayoutCoordinates,
            )

            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // If the low two bits of changed equal 2 and the composer can skip, the Surface is
                // skipped. Changed 2 or 6 gives 2 and may skip, while 0 or 1 always composes.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            398963586,
                            changed,
                            -1,
                            "androidx.compose.material3.BottomSheetScaffoldLayout.<anonymous> (BottomSheetScaffold.kt:360)",
                        )
                    }
                    val content = source as Function2<*, *, *>
                    // first and second go straight into the two Long slots, and the other optional
                    // slots get null or 0f.
                    SurfaceKt.Surface_T9BRK9s(
                        owner as Modifier,
                        null,
                        first,
                        second,
                        0f,
                        0f,
                        null,
                        content,
                        composer,
                        0,
                        114,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                }
                Unit
            }
        }
    }
}
