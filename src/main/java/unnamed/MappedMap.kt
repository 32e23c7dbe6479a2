/*
 * Read-only Map that adds a second lookup, get2, and access to an underlying map through getMap.
 */
package unnamed

interface MappedMap<K, V> : Map<K, V> {
    fun get2(key: K): V?

    fun getMap(): Map<K, V>
}
