/*
 * Walks a file tree lazily and yields one File per step. A stack holds one walk state per open
 * directory, and the walk's direction decides whether a state is top-down or bottom-up.
 * computeNext pulls from the top state, pops states that are exhausted and pushes new states for
 * subdirectories.
 */
package unnamed

import java.io.File
import java.util.ArrayDeque
import kotlin.collections.AbstractIterator
import kotlin.io.FileTreeWalk
import kotlin.io.FileWalkDirection

class FileTreeIterator(val walk: FileTreeWalk) : AbstractIterator<File>() {
    val stack = ArrayDeque<WalkState>()

    fun createNode(file: File): DirectoryStore = when (walk.direction) {
        FileWalkDirection.TOP_DOWN -> DirectoryWalkState(this, file)
        FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryWalkState(this, file)
    }

    init {
        // A start that is neither a directory nor a file, such as a missing path, ends the
        // iteration at once.
        if (walk.start.isDirectory) {
            stack.push(createNode(walk.start))
        } else if (walk.start.isFile) {
            stack.push(OneShotFile(walk.start))
        } else {
            done()
        }
    }

    override fun computeNext() {
        // Descend into subdirectories until maxDepth is reached; a state's own root is emitted directly.
        while (true) {
            val top = stack.peek() ?: break
            val file = top.next()

            // The stack size stands for the current depth. A directory found once the size reaches
            // maxDepth is yielded instead of entered.
            if (file == null) {
                stack.pop()
            } else if (file == top.root || !file.isDirectory || stack.size >= walk.maxDepth) {
                setNext(file)
                return
            } else {
                stack.push(createNode(file))
            }
        }
        done()
    }
}
