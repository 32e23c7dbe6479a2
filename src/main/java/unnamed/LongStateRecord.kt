/*
 * Snapshot state record holding a Long: assign copies another record's value, and create returns a
 * new record with the same value.
 */
package unnamed

import androidx.compose.runtime.snapshots.StateRecord

internal class LongStateRecord(var value: Long) : StateRecord() {
    override fun assign(value: StateRecord) {
        this.value = (value as LongStateRecord).value
    }

    override fun create(): StateRecord = LongStateRecord(value)
}
