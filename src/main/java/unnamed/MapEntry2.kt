/*
 * A Map.Entry with a nullable key and value. Equality and hash use both of them, and equals only
 * matches another MapEntry2, not other Map.Entry types.
 */
package unnamed

class MapEntry2(override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapEntry2) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // A null key or value counts as 0. For example, key hash 1 and value hash 2 give 31*1+2 =
        // 33.
        var result = key?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MapEntry(key=$key, value=$value)"
    }
}
