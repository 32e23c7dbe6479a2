/*
 * One two-argument callback that picks its behaviour from switchIndex and casts target and both
 * arguments to the types that branch needs. Most branches call one model method; branch 2 builds a
 * merged alert flow and branch 4 checks a drop position. A wrong type for the chosen index fails
 * with ClassCastException, and any index outside 0 to 5 goes to the sort model.
 */
package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.axxonnext.alerts.Severity
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.sort.SortModel
import com.pelrafen.an4.ui.ptz.PtzModel
import com.pelrafen.an4.ui.utils.Header
import com.pelrafen.an4.utils.players.Player
import org.burnoutcrew.reorderable.ItemPosition
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

public class SwitchCallback(private val target: Any, private val switchIndex: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (switchIndex) {
        0 ->  (target as (DashboardModel)).onQuickFilterClick(p1 as String, p2 as Boolean)
        1 ->  (target as (EventItemModel)).completeAlert(p1 as Severity, p2 as String)
        2 ->  {
            // The first argument is the end timestamp and the second the start, the reverse of the
            // order both fetches below take them in.
            val toTimestamp = p1 as Long
            val fromTimestamp = p2 as Long
            val client = target as Client
            //try get from alerts
            val alertsAlerts =
                if (client.alerts() != null) {
                    // client.alerts() is checked and called as soon as invoke runs, while
                    // alertsFetchFlow is called only once the merged flow is collected.
                    client.alerts()!!.alerts("", fromTimestamp, toTimestamp, 0, 1000)
                } else {
                    flow { }
                }

            val usualAlerts = flow {
                emitAll(client.alertsFetchFlow(fromTimestamp, toTimestamp))
            }
            // Collecting this emits every usual alert before any alert from the alerts source.
            flow {
                emitAll(usualAlerts)
                emitAll(alertsAlerts)
            }
        }
        3 ->  (target as (MulticamModel)).setPlayMethod(p1 as Player.Method, p2 as Boolean?)
        4 -> {
            val source = (target as (List<*>))
            val targetIndex = (p2 as ItemPosition).index
            // getOrNull gives null for an out-of-range index, so such a drop is allowed: index 5
            // in a three-item list yields true.
            val targetHeader = source.getOrNull(targetIndex)
            // Items may not be dropped onto a visible header
            targetHeader !is Header.Visible
        }
        5 -> (target as (PtzModel)).pointMove(p1 as Float, p2 as Float)
        else -> (target as (SortModel)).onMove(p1 as Int, p2 as Int)
    }
}
