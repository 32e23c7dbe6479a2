package unnamed

import java.io.File
import kotlin.io.AccessDeniedException

class DirectoryWalkState(
    val iterator: FileWalkIterator,
    rootDir: File
) : WalkState(rootDir) {
    /**
     * These fields keep the walk's progress between calls to step.
     */
    var rootVisited = false
    var children: Array<File>? = null
    var childIndex = 0

    override fun step(): File? {
        // The root itself is returned first, unless onEnter rejects it
        if (!rootVisited) {
            val onEnter = iterator.walk.onEnter
            if (onEnter != null && !onEnter.invoke(root)) {
                return null
            }
            rootVisited = true
            return root
        } else {
            // All children of root have already been returned
            val listed = children
            if (listed != null && childIndex >= listed.size) {
                iterator.walk.onLeave?.invoke(root)
                return null
            }
            // If there is no children list yet, the children have to be listed first
            if (children == null) {
                // listFiles returns null when the directory cannot be listed. onFail is reported,
                // and the directory is then left as if it were empty.
                children = root.listFiles()
                if (children == null) {
                    iterator.walk.onFail?.invoke(
                        root,
                        AccessDeniedException(root, null, "Cannot list files in a directory")
                    )
                }
                // Either the directory is empty or listing its files failed
                val files = children
                if (files == null || files.size == 0) {
                    iterator.walk.onLeave?.invoke(root)
                    return null
                }
            }
            // Children come back in listFiles order, with no sorting.
            return children!![childIndex++]
        }
    }
}
