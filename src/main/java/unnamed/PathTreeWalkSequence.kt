/*
 * Lazily walks a file tree using a deque of iteration states, each holding a path, its key and its
 * parent state. Directories are expanded into child states, and other entries are yielded as they
 * are reached.
 */
package unnamed

import java.nio.file.FileSystemLoopException
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.PathTreeWalk
import kotlin.io.path.exists
import kotlin.io.path.isDirectory

/**
 * Breadth-first walk over the tree rooted at [start].
 */
fun PathTreeWalk.walkPaths(): Sequence<Path> = sequence {
    val stack = ArrayDeque<PathIterationState>()
    val directoryTreeVisitor = DirectoryTreeVisitor(followLinks)
    val rootTreeIterationState = PathIterationState(start, keyOf(start, linkOptions), null)
    with(directoryTreeVisitor) {
        stack.addLast(rootTreeIterationState)
        while (stack.isNotEmpty()) {
            // Taking from the front while children are added at the back makes the deque a FIFO
            // queue, so shallower entries come out before deeper ones.
            val state = stack.removeFirst()
            val current = state.path

            // The root state has no parent, so only descendants go through checkFileName.
            if (state.parent != null) checkFileName(current)

            if (current.isDirectory(*linkOptions)) {
                // Throwing here ends the sequence for the consumer at this point in iteration.
                if (state.createsCycle()) throw FileSystemLoopException(current.toString())

                if (includeDirectories) yield(current)

                if (current.isDirectory(*linkOptions))
                    stack.addAll(walk(state))
            } else {
                // With NOFOLLOW_LINKS, a symbolic link whose target is missing still exists and is
                // yielded.
                if (current.exists(LinkOption.NOFOLLOW_LINKS))
                    yield(current)
            }
        }
    }
}
