/*
 * A snapshot state record holding one Float; create copies it, assign copies another record's
 * value.
 */
package unnamed

import androidx.compose.runtime.snapshots.StateRecord

class FloatStateRecord(var value: Float) : StateRecord() {
  override fun assign(value: StateRecord) {
    this.value = (value as FloatStateRecord).value
  }

  override fun create(): StateRecord = FloatStateRecord(value)
}
