/*
 * Snapshot record holding one Int; create copies it, assign copies from another record.
 */
package unnamed

import androidx.compose.runtime.snapshots.StateRecord

class IntStateRecord(var value: Int) : StateRecord() {
    override fun assign(value: StateRecord) {
        // Throws ClassCastException if given a record of another type.
        this.value = (value as IntStateRecord).value
    }

    override fun create(): StateRecord = IntStateRecord(value)
}
