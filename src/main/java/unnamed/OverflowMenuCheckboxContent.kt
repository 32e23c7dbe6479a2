/*
 * Composes one overflow-menu checkbox row labelled with the show_live_video_on_map string. The row
 * is checked from mapState.showVideoOnMap and reports toggles through a callback built from
 * mapsModel. The callback is kept in the composer's remembered slot inside a replace group, so
 * recompositions reuse it. Trace start and end calls wrap the body only while tracing is active.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.maps.MapState
import com.pelrafen.an4.ui.maps.MapsModel
import com.pelrafen.an4.ui.utils.MenuCheckboxItem
import com.pelrafen.an4.ui.utils.OverflowMenuScope

class OverflowMenuCheckboxContent(val mapState: MapState, val mapsModel: MapsModel) : (OverflowMenuScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: OverflowMenuScope, p2: Composer, p3: Int) {
        // Skips the whole body when the bits of p3 masked by 0x11 equal 0x10 and the composer
        // reports it may skip.
        if (p3 and 0x11 == 0x10 && p2.skipping) return p2.skipToGroupEnd()
        if (isTraceInProgress()) {
            traceEventStart(-1734714733, p3, -0x1, "com.pelrafen.an4.ui.maps.MapView.<anonymous>.<anonymous>.<anonymous> (MapView.kt:142)")
        }
        val text = R.string.show_live_video_on_map
        val checked = mapState.showVideoOnMap
        p2.startReplaceGroup(-1771244055)
        val changed = p2.changedInstance(mapsModel)
        var onCheckedChange: Any? = p2.rememberedValue()
        // A new ActionLambda2 is built and stored only on first composition, when the slot is
        // still Empty, or when mapsModel is a different instance, so toggles reach the current
        // model.
        if (changed || onCheckedChange == Composer.Empty) {
            onCheckedChange = ActionLambda2(mapsModel, 7)
            p2.updateRememberedValue(onCheckedChange)
        }
        p2.endReplaceGroup()
        MenuCheckboxItem(
            null,
            null,
            text,
            checked,
            onCheckedChange as (Boolean) -> Unit,
            p2,
            0,
            3
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
