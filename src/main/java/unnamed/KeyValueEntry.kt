/*
 * A mutable map entry whose behaviour depends on kind. Kind 1 compares, hashes and prints by key
 * and value. Other kinds use identity equality and the default string. setValue returns the old
 * value for kinds other than 0.
 */
package unnamed

class KeyValueEntry : MutableMap.MutableEntry<Any?, Any?> {
    var currentValue: Any?

    override val key: Any?

    override val value: Any?
        get() = currentValue
    val kind: Int

    constructor(arg: Int, key: Any?, value: Any?) {
        this.kind = arg
        this.key = key
        this.currentValue = value
    }

    public override fun equals(other: Any?): Boolean {
        return when (kind) {
            // Any Map.Entry with an equal key and value matches, whatever its class.
            1 -> if (other != null && other is Map.Entry<*, *>) {
                other.key == key && other.value == value
            } else {
                false
            }

            else -> super.equals(other)
        }
    }

    public override fun hashCode(): Int {
        return when (kind) {
            1 -> {
                // 31 * 17
                val seed = 17 + 510

                val localKey = key
                val keyHash = localKey!!.hashCode()

                val localValue = currentValue
                val valueHash = localValue!!.hashCode()

                // Key hash 3 and value hash 4 give 527 + 3 + 4 = 534. A null key or value throws
                // at the !! above.
                seed + keyHash + valueHash
            }

            else -> super.hashCode()
        }
    }

    public override fun setValue(value2: Any?): Any? {
        return when (kind) {
            0 -> TODO()
            else -> {
                val previous = currentValue
                currentValue = value2
                previous
            }
        }
    }

    public override fun toString(): String {
        return when (kind) {
            1 -> "$key=${currentValue}"
            else -> super.toString()
        }
    }
}
