/*
 * Snapshot record holding a single value. create copies this value into a new record, and assign
 * takes the value from another record of the same type.
 */
package unnamed

import androidx.compose.runtime.snapshots.StateRecord

class MutableStateRecord(
    var value: Any?,
) : StateRecord() {
    override fun assign(value: StateRecord) {
        this.value = (value as MutableStateRecord).value
    }
    override fun create(): StateRecord = MutableStateRecord(value = value)
}
