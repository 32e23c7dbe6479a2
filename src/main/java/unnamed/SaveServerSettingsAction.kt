package unnamed

import com.pelrafen.an4.db.ServerSettingEntity
import com.pelrafen.an4.ui.actions.ActionsModel

class SaveServerSettingsAction(
    private val actionsModel: ActionsModel
) {
    suspend fun save() {
        // Throws if no server setting is loaded, and then nothing is stored.
        val serverSetting: ServerSettingEntity = actionsModel.serverSetting!!
        actionsModel.features.put(serverSetting)
    }
}
