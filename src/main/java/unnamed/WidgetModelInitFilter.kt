package unnamed

import com.pelrafen.an3.model.cloud.dashboards.Widget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

// Written from its caller (WidgetRefreshCollector): of the ids of widgets whose dependencies
// changed, those of the given widget.
fun Flow<String>.WidgetModelInitFilter(widget: Widget): Flow<String> = filter { it == widget.id }
