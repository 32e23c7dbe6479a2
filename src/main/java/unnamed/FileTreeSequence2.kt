/*
 * Walks the tree under root with okio's collectRecursively. A shared stack is seeded with root,
 * then each direct child of root is visited, following symlinks only when followSymlinks is set.
 */
package unnamed

import kotlin.sequences.SequenceScope
import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

private class FileTreeSequence2(
    private val root: Path,
    private val fileSystem: FileSystem,
    private val followSymlinks: Boolean,
) {
    suspend fun SequenceScope<Path>.collectTree() {
        val stack = ArrayDeque<Path>()
        stack.addLast(root)
        for (child in fileSystem.list(root)) {
            collectRecursively(
                fileSystem,
                stack,
                child,
                followSymlinks,
                false,
            )
        }
    }
}
