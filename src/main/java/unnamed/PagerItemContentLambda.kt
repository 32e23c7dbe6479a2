/*
 * Renders one pager page as a lazy list item. It folds the item scope and page index into its
 * changed flags and skips when the composer allows. Otherwise it emits a box-measured layout node
 * whose modifier fills the item and joins the pager's nested scroll, and runs the page content
 * inside it.
 */
package unnamed

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration

/**
 * Content of one pager item: a box that hosts the page content.
 */
class PagerItemContentLambda(
    val nestedScrollConnection: PagerNestedScrollConnection2,
    val content: Function4<PagerPageScope, Int, Composer, Int, Unit>,
    val this_Pager: PagerPageScope,
    val outerChanged: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, pageIndex: Int, composer: Composer, changed: Int) {
        // When changed and 14 is 0, the caller gave no scope flags, so 4 is added if itemScope
        // changed and 2 if it did not.
        var dirty = if ((changed and 14) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Likewise for the page index, 32 is added if it changed and 16 if it did not.
        if ((changed and 112) == 0) {
            dirty = dirty or if (composer.changed(pageIndex)) 32 else 16
        }
        // For example, changed 128 with an unchanged scope and index gives 128 or 2 or 16 = 146,
        // and 146 and 731 = 146, so the item is skipped when allowed. Changed 0 gives 18, so the
        // body runs.
        if ((dirty and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1889356237, dirty, -1, "com.google.accompanist.pager.Pager.<anonymous>.<anonymous>.<anonymous> (Pager.kt:441)")
            }

            val modifier = LazyItemModifiers.fillParent(
                itemScope,
                Modifier.nestedScroll(nestedScrollConnection),
                0.0f,
                1,
                null
            ).wrapContentSize()
            composer.startReplaceableGroup(733328855)
            val policy = LayoutGroups.boxMeasurePolicy(Alignment.Companion, false, composer, 0, -1323940314)
            val density = composer.consume(LocalDensity)
            val direction = composer.consume(LocalLayoutDirection)
            val configuration = composer.consume(LocalViewConfiguration)
            val companion = ComposeUiNode.Companion
            val constructor = companion.Constructor
            val materializer = materializerOf(modifier)
            // invalidApplier throws, so the node code below runs only with an Applier in place.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created while inserting; on recomposition the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(policy, companion.SetMeasurePolicy)
            updater.set(density, companion.SetDensity)
            updater.set(direction, companion.SetLayoutDirection)
            updater.set(configuration, companion.SetViewConfiguration)
            composer.enableReusing()
            LayoutGroups.materialize(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // The page content gets the page index bits from dirty and bits 896 of outerChanged.
            // For example, dirty 146 and outerChanged 384 pass 16 or 384 = 400.
            content.invoke(this_Pager, pageIndex, composer, (dirty and 112) or (outerChanged and 896))
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
