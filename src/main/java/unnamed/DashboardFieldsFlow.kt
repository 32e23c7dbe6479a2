/*
 * Cold flow that emits the dashboard fields fetched with the model's fields cache. A null id
 * throws when the flow is collected.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel
import kotlinx.coroutines.flow.flow

fun DashboardFieldsFlow(
    m: DashboardsModel,
    fqId: String,
    last: String,
    id: String?,
) = flow {
    emit(m.client.dashboards().fields(fqId, last, id!!, m.fieldsCache))
}
