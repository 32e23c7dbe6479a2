/*
 * A read-only map view that forwards every query to the wrapped map and adds a per-key default
 * function that only getOrImplicitDefault uses; get never applies it. Equality, hash code and
 * string form are the wrapped map's own.
 */
package unnamed

private class ReadOnlyMapWithDefault<K, V>(
    override val map: Map<K, V>,
    private val defaultValue: (key: K) -> V,
) : MappedMap<K, V> {
    override fun get(key: K): V? = map[key]

    // Falls back to the default only when the key is truly absent, not when it maps to null
    @Suppress("UNCHECKED_CAST")
    override fun getOrImplicitDefault(key: K): V {
        val value = map[key]
        // Example: with mapOf("a" to null), key "a" returns null, while key "b" returns
        // defaultValue("b").
        return if (value == null && !map.containsKey(key)) defaultValue(key) else value as V
    }

    override val entries: Set<Map.Entry<K, V>> by map::entries
    override val keys: Set<K> by map::keys
    override val size: Int by map::size
    override val values: Collection<V> by map::values

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun containsKey(key: K): Boolean = map.containsKey(key)

    override fun containsValue(value: V): Boolean = map.containsValue(value)

    override fun equals(other: Any?): Boolean = map == other
    override fun hashCode(): Int = map.hashCode()
    override fun toString(): String = map.toString()
}
