/*
 * A cold flow that, on each collection, looks up one account by id in the model's database and
 * emits that result once, which may be null.
 */
package unnamed

import com.pelrafen.an4.db.CloudAccountEntity
import com.pelrafen.an4.ui.main.MainModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloudAccountFlow (private val accountId: Long, private val model: MainModel) : Flow<CloudAccountEntity?> {
    override suspend fun collect(collector: FlowCollector<CloudAccountEntity?>) {
        collector.emit(model.db.accounts().get(accountId))
    }

}
