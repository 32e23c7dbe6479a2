package unnamed

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayCircleOutlineKt
import androidx.compose.material.icons.rounded.StopCircleKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.IconsKt
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService

/**
 * Card content of the event updater dialog: a clickable row with the service state icon,
 * its title and an on/off switch.
 */
class EventUpdaterCardContent(
    val starter: EventUpdaterService.Starter,
    val isServiceStarted: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ColumnScope
        val composer = p2 as Composer
        val number = (p3 as Number).toInt()
        // Skips only when bit 4 is set, bit 0 is clear and the composer allows skipping; any other
        // flags run the whole body.
        if ((number and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -207884800,
                    number,
                    -1,
                    "com.pelrafen.an4.ui.events_updater.EventUpdaterDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventUpdaterDialog.kt:109)",
                )
            }
            // The proxy is rebuilt only when the starter instance changes or no value is
            // remembered yet. Otherwise the same object survives recomposition.
            composer.startReplaceGroup(-2010882338)
            val starter = this.starter
            val starterChanged = composer.changedInstance(starter)
            var proxyFunction = composer.rememberedValue()
            if (starterChanged || proxyFunction === Composer.Companion_2.getEmpty()) {
                proxyFunction = StarterLambda(starter, 4)
                composer.updateRememberedValue(proxyFunction)
            }
            val function1 = proxyFunction as Function1<*, *>
            composer.endReplaceGroup()
            val companion = Modifier.Companion_2
            // The click handler depends on both the proxy and isServiceStarted. A change in either
            // replaces it, so a click never acts on a stale state.
            composer.startReplaceGroup(-2010871516)
            val c = composer.changed(function1)
            val z2 = this.isServiceStarted
            val z3 = c or composer.changed(z2)
            var clickFunction = composer.rememberedValue()
            if (z3 || clickFunction === Composer.Companion_2.getEmpty()) {
                clickFunction = ToggleLambda(1, z2, function1)
                composer.updateRememberedValue(clickFunction)
            }
            val function0 = clickFunction as Function0<*>
            composer.endReplaceGroup()
            val modifier = ClickableKt.`clickable_XHw0xAI$default`(companion, false, null, null, function0, 7, null)
            val margin = Margin.INSTANCE
            val paddedModifier = PaddingKt.padding_VpY3zN4(modifier, margin.getSpacing_D9Ej5fM(), margin.getS_D9Ej5fM())
            val rowPolicy: MeasurePolicy = RowKt.rowMeasurePolicy(
                Arrangement.INSTANCE.spacedBy_0680j_4(margin.getSpacing_D9Ej5fM()),
                Alignment.Companion_2.getCenterVertically(),
                composer,
                54,
            )
            val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier)
            val nodeCompanion = ComposeUiNode.Companion_2
            val constructor = nodeCompanion.getConstructor()
            // Emitting a layout node needs a matching applier; any other one stops here.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only on first insertion; later passes reuse the existing node.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val m = Updater.constructor_impl(composer)
            val setKeyHash = ComposeNodeSetters.setMeasurePolicyAndLocals(nodeCompanion, m, rowPolicy, m, localMap)
            // The key hash is written only on insertion or when it differs from the stored one, so
            // unchanged rows skip the write.
            if (m.inserting || m.rememberedValue() != keyHash) {
                CompositeKeys.setKeyHash(keyHash, m, keyHash, setKeyHash)
            }
            Updater.set_impl_2(m, materialized, nodeCompanion.getSetModifier())
            val rowScope = RowScopeInstance.INSTANCE
            // Icon, title and switch all follow the same flag, so they always show the same state.
            val started = this.isServiceStarted
            val iconz: Icons.Rounded = IconsKt.getIconz()
            IconKt.Icon_ww6aTOc(
                if (started) PlayCircleOutlineKt.getPlayCircleOutline(iconz) else StopCircleKt.getStopCircle(iconz),
                null,
                null,
                0L,
                composer,
                48,
                12,
            )
            val titleRes = if (started) R.string.service_started else R.string.service_stopped
            // Weight 1 with fill false lets the title take the width left between icon and switch,
            // which keeps the switch at the row's end.
            val weighted = RowScopeDefaults.weight(
                rowScope,
                SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                1.0f,
                false,
                2,
                null,
            )
            val string = StringResources_androidKt.stringResource(titleRes, composer, 0)
            val style: TextStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).getTitleMedium()
            val semiBold = FontWeight.Companion.getSemiBold()
            TextKt.Text__4IGK_g(
                string, weighted, 0L, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 196608, 0, 65500,
            )
            // Rebuilt under the same rule as the click handler, so the switch and the row act on
            // the same proxy and state.
            composer.startReplaceGroup(-1365818028)
            val z6 = composer.changed(function1) or composer.changed(started)
            var switchFunction = composer.rememberedValue()
            if (z6 || switchFunction === Composer.Companion_2.getEmpty()) {
                switchFunction = CheckedChangeLambda(function1, started)
                composer.updateRememberedValue(switchFunction)
            }
            val function2 = switchFunction as Function1<*, *>
            composer.endReplaceGroup()
            SwitchKt.Switch(started, function2, null, null, false, null, null, composer, 0, 124)
            // Closes the node opened by startReusableNode; every path through this branch must
            // reach it.
            composer.endNode()
            // Only closes a trace that was opened above, as both checks use the same condition.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
        return Unit
    }
}
