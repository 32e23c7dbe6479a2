/*
 * Adds a list of plan entries to a lazy list, choosing by branch between plan-item and floor-item
 * content and content-type helpers. Both branches pass no keys, so items are identified by
 * position; the label and selection callback are handed to each item's content.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import com.pelrafen.an4.ui.plan.PlanFloorItemContent
import com.pelrafen.an4.ui.plan.PlanFloorItemKeyMapper
import com.pelrafen.an4.ui.plan.PlanFloorItemsKeyed
import com.pelrafen.an4.ui.plan.PlanItemContent
import com.pelrafen.an4.ui.plan.PlanItemKeyMapper
import com.pelrafen.an4.ui.plan.PlanItemsKeyed

class LazyRowItemsBuilder(
    private val items: List<Any>,
    private val label: String,
    private val onItemSelected: (Any) -> Unit,
    private val branch: Int
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // Branch 0 uses the plan-item helpers; any other value uses the floor-item ones.
        if (branch == 0) {
            scope.items(
                count = items.size,
                key = null,
                contentType = PlanItemsKeyed(PlanItemKeyMapper, items),
                itemContent = PlanItemContent(items, label, onItemSelected)
            )
        } else {
            scope.items(
                count = items.size,
                key = null,
                contentType = PlanFloorItemsKeyed(PlanFloorItemKeyMapper, items),
                itemContent = PlanFloorItemContent(items, label, onItemSelected)
            )
        }
    }
}
