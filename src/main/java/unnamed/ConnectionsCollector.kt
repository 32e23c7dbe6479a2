/*
 * Emits, into the collector it is invoked with, the result of get() on the servers DAO of the
 * model's database, once per invocation.
 */
package unnamed

import com.pelrafen.an4.db.ConnectionsDao
import com.pelrafen.an4.ui.edit_connection.EditConnectionModel
import kotlinx.coroutines.flow.FlowCollector

class ConnectionsCollector(val model: EditConnectionModel) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>) {
        kotlin.run {
            val dao: ConnectionsDao = model.db.servers()
            p1.emit(dao.get())
        }
    }

}
