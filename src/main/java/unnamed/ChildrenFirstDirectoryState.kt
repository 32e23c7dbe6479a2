/*
 * Walks one directory in post-order: each child listed by listFiles is returned in turn by step,
 * then the directory itself, then null after the onLeave callback fires. The walker's walk
 * supplies optional onEnter, onFail and onLeave hooks, and the fields below carry progress between
 * calls.
 */
package unnamed

import java.io.File

import kotlin.io.AccessDeniedException

/** Yields the entries of a directory first and the directory itself last. */
class ChildrenFirstDirectoryState(walker: DirectoryWalkIterator, rootDir: File) : DirectoryStore(rootDir) {
    var rootVisited: Boolean = false
    var children: Array<File>? = null
    var childIndex: Int = 0
    val walker = walker
    var failed: Boolean = false

    override fun step(): File? {
        // Lists the directory only once. If onEnter returns false, this call ends with null and
        // nothing is listed. A null listing reports to onFail, and then only the root is yielded.
        if (!failed && children == null) {
            val onEnter = walker.walk.onEnter
            if (onEnter != null && !onEnter(root)) {
                return null
            }
            children = root.listFiles()
            if (children == null) {
                walker.walk.onFail?.invoke(
                    root,
                    AccessDeniedException(file = root, reason = "Cannot list files in a directory")
                )
                failed = true
            }
        }
        val files = children
        if (files != null && childIndex < files.size) {
            return files[childIndex++]
        }
        // Reached once the children run out, or at once when the listing failed.
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        walker.walk.onLeave?.invoke(root)
        return null
    }
}
