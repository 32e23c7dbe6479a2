/*
 * Routes one untyped callback argument to the audit model, chosen by the index fixed at
 * construction. Index 0 treats the argument as a LazyListScope and adds a sticky header or a plain
 * item for each model list item. Indexes 1 to 3 set the filter interval, set the host or add an
 * event type, and any other index removes one.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

import com.pelrafen.an3.model.axxonnext.AuditEvent
import com.pelrafen.an4.ui.audit.AuditEventType
import com.pelrafen.an4.ui.audit.AuditModel
import com.pelrafen.an4.ui.utils.events.ListItem
import com.pelrafen.an4.utils.FilterInterval

internal class AuditListenerFunction(
    private val model: AuditModel,
    private val index: Int
) : (Any?) -> Unit {
    /**
     * Each branch casts p1 to the type it expects, so an argument of another type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> (p1 as LazyListScope).run {
                model.listItems.forEach {
                    when (it) {
                        is ListItem.Header -> {
                            stickyHeader(PathAndComposeHelpers.concatStrings("stickyHeader",it.name)) {
                                StickyHeaderContent(item = it)
                            }
                        }
                        is ListItem.Single -> item { SingleItemContent(item = it) }
                    }
                }
            }
            1 -> model.filterInterval = p1 as FilterInterval
            2 -> model.host = p1 as String
            3 -> model.addFilterEventType(p1 as AuditEventType)
            else -> model.delFilterEventType(p1 as AuditEventType)
        }
    }
}
