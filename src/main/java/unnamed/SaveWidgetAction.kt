/*
 * Suspending action that stores the given WidgetEntity through the widgets DAO of the model's Room
 * database.
 */
package unnamed

import com.pelrafen.an4.db.WidgetEntity
import com.pelrafen.an4.ui.widget_config.WidgetConfigModel
import kotlinx.coroutines.CoroutineScope

class SaveWidgetAction(
    private val model: WidgetConfigModel,
    private val entity: WidgetEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            model.roomDb.widgets().put(entity)
    }
}
