/*
 * Depth-first walk that uses an explicit stack instead of recursion. Each entry is a directory's
 * state holding an iterator over the children from visitor.walk. The loop takes the next child
 * from the top entry and pops the entry once its iterator is exhausted. A directory is yielded
 * before its contents when includeDirectories is set. Every directory is checked for a cycle
 * before it is entered.
 */
package unnamed

import java.nio.file.FileSystemLoopException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.collections.ArrayDeque
import kotlin.io.path.PathTreeWalk
import kotlin.io.path.createsCycle
import kotlin.io.path.keyOf
import kotlin.sequences.SequenceScope

// Depth-first walk of the tree under the walk's start path, yielding paths lazily.
suspend fun SequenceScope<Path>.pathTreeWalkSequence2(walk: PathTreeWalk) {
    val stack = ArrayDeque<PathIterationState>()
    val visitor = DirectoryTreeVisitor(walk.followLinks)

    val startPath = walk.start
    val startState = PathIterationState(startPath, keyOf(startPath, walk.linkOptions), null)

    // A start that is not a directory is yielded on its own if it exists. The stack then stays
    // empty, so the loop below never runs, and a missing start yields nothing.
    if (!Files.isDirectory(startPath, *walk.linkOptions)) {
        if (Files.exists(startPath, LinkOption.NOFOLLOW_LINKS))
            yield(startPath)
    } else {
        if (startState.createsCycle())
            throw FileSystemLoopException(startPath.toString())

        if (walk.includeDirectories)
            yield(startPath)

        if (Files.isDirectory(startPath, *walk.linkOptions)) {
            startState.iterator = visitor.walk(startState).iterator()
            stack.addLast(startState)
        }
    }

    while (stack.isNotEmpty()) {
        // The !! holds because every state gets its iterator assigned just before it is pushed.
        val path = stack.last().iterator!!
        if (path.hasNext()) {
            val state = path.next()
            val subpath = state.path

            // checkFileName runs on every child before its type is tested.
            checkFileName(subpath)

            if (Files.isDirectory(subpath, *walk.linkOptions)) {
                if (state.createsCycle())
                    throw FileSystemLoopException(subpath.toString())

                if (walk.includeDirectories)
                    yield(subpath)

                if (Files.isDirectory(subpath, *walk.linkOptions)) {
                    state.iterator = visitor.walk(state).iterator()
                    stack.addLast(state)
                }
            } else if (Files.exists(subpath, LinkOption.NOFOLLOW_LINKS)) {
                yield(subpath)
            }
        } else {
            // Popping hands control back to the parent's iterator, which continues with the next
            // sibling.
            stack.removeLast()
        }
    }
}
