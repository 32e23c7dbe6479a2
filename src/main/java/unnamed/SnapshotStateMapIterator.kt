/*
 * Walks a snapshot state map through an entries iterator, yielding entries, keys or values by
 * mode, and can remove the last returned item. It keeps one entry of look-ahead: nextEntry is what
 * the next call yields and lastEntry what was just yielded.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.snapshots.`StateMapMutableEntriesIterator$next$1`
import java.util.ConcurrentModificationException

// mode 0 iterates the entries, 1 the keys, any other value the values
class SnapshotStateMapIterator(
    @JvmField val map: SnapshotStateMap<Any?, *>,
    @JvmField val entries: Iterator<MutableMap.MutableEntry<Any?, Any?>>,
    @JvmField val mode: Int,
) : MutableIterator<Any?> {
    @JvmField var lastEntry: MutableMap.MutableEntry<Any?, Any?>? = null
    @JvmField var nextEntry: MutableMap.MutableEntry<Any?, Any?>? = null
    @JvmField var expectedModCount: Int = map.modification

    init {
        // Primes the look-ahead so hasNext answers correctly before the first next.
        advance()
    }

    fun advance() {
        lastEntry = nextEntry
        nextEntry = if (entries.hasNext()) entries.next()
            else null
    }

    override fun hasNext(): Boolean = nextEntry != null

    override fun next(): Any? = when (mode) {
        0 -> {
            advance()
            // Mode 0 advances first, then returns a wrapper around this iterator, throwing if no
            // entry became current.
            lastEntry?.let { `StateMapMutableEntriesIterator$next$1`(this) }
                ?: throw IllegalStateException()
        }
        // The current item is read before advancing, which also makes it lastEntry for remove.
        1 -> (nextEntry ?: throw IllegalStateException()).also { advance() }.key
        else -> (nextEntry ?: throw IllegalStateException()).also { advance() }.value
    }

    override fun remove() {
        if (map.modification != expectedModCount) throw ConcurrentModificationException()
        val current = lastEntry ?: throw IllegalStateException()
        map.remove(current.key)
        // Clearing lastEntry makes a second remove without next throw.
        lastEntry = null
        // Resyncs the count so this iterator's own removal is not taken for a concurrent change.
        expectedModCount = map.modification
    }
}
