package unnamed

import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

/**
 * A sequence of the paths found recursively under the given [source] path
 */
private fun fileTreeSequence(okioFileSystem: FileSystem, source: Path): Sequence<Path> {
    // Lazy: each new iteration of the sequence walks the tree again.
    return sequence {
        val stack = ArrayDeque<Path>()
        collectRecursively(okioFileSystem, stack, source, false, true)
    }
}
