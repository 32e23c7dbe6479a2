/*
 * A map entry whose setValue also writes the new value into its owner, so edits made during
 * iteration reach the map. entryValue holds either the plain value or a LinkedValue, and kind,
 * fixed by the constructor used, decides how it is read and replaced.
 */
package unnamed

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.MapEntry
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderEntriesIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue
import kotlin.collections.MutableMap.MutableEntry

// kind 0 writes through an entries iterator, kind 1 through a builder holding linked values
class PersistentMapEntry<K, V> : MapEntry<K, V>, MutableEntry<K, V> {
    val kind: Int
    val owner: Any

    @Suppress("UNCHECKED_CAST")
    constructor(
        owner: PersistentHashMapBuilderEntriesIterator<K, V>,
        key: K,
        value: V
    ) : super(key, value) {
        this.kind = 0
        this.owner = owner
        this.entryValue = value
    }

    @Suppress("UNCHECKED_CAST")
    constructor(
        owner: PersistentHashMapBuilder<K, LinkedValue<V>>,
        key: K,
        value: LinkedValue<V>
    ) : super(key, value.value) {
        this.kind = 1
        this.owner = owner
        // Keeps the whole LinkedValue rather than only its value, so setValue can build the
        // replacement with withValue.
        this.entryValue = value
    }

    var entryValue: Any? = null

    @Suppress("UNCHECKED_CAST")
    override val value: V
        get() = when (kind) {
            // Reads entryValue rather than the value given to super, so the result reflects
            // earlier setValue calls.
            0 -> entryValue as V
            else -> (entryValue as LinkedValue<V>).value
        }

    @Suppress("UNCHECKED_CAST")
    override fun setValue(newValue: V): V {
        when (kind) {
            0 -> {
                val previous = entryValue as V
                entryValue = newValue
                (owner as PersistentHashMapBuilderEntriesIterator<K, V>).setValue(key, newValue)
                // Both branches return the value held before the write, as MutableEntry.setValue
                // requires.
                return previous
            }

            else -> {
                val previous = (entryValue as LinkedValue<V>).value
                // The local copy is updated before the builder write, so this entry and the owner
                // hold the same LinkedValue afterwards.
                entryValue = (entryValue as LinkedValue<V>).withValue(newValue)
                (owner as PersistentHashMapBuilder<K, LinkedValue<V>>)[key] = entryValue as LinkedValue<V>
                return previous
            }
        }
    }
}
