/*
 * Walks a file tree from a starting node and records a UnionObbInfo for each directory and file it
 * visits, in visit order. Directories carry their file key, and files carry none. Each node is
 * built with currentNode, which only walk sets, so all nodes from one walk receive the starting
 * node.
 */
package unnamed

import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes

import kotlin.collections.ArrayDeque
import kotlin.io.path.LinkFollowing

internal class DirectoryTreeVisitor(
    private val followLinks: Boolean,
) : SimpleFileVisitor<Path>() {
    private var currentNode: UnionObbInfo? = null
    private var visitedNodes = ArrayDeque<UnionObbInfo>()

    fun walk(directoryNode: UnionObbInfo): ArrayDeque<UnionObbInfo> {
        currentNode = directoryNode
        FileWalker.walkFileTree(directoryNode.obj, LinkFollowing.toVisitOptions(followLinks), this)
        // Drops the first recorded node, which is the start path's own entry when the walker
        // visits the start first; an empty deque makes removeFirst throw NoSuchElementException.
        visitedNodes.removeFirst()
        val result = visitedNodes
        // Makes this instance reusable
        visitedNodes = ArrayDeque()
        return result
    }

    override fun preVisitDirectory(dir: Path, attrs: BasicFileAttributes): FileVisitResult {
        val node = UnionObbInfo(dir, attrs.fileKey(), currentNode)
        visitedNodes.add(node)
        return super.preVisitDirectory(dir, attrs)
    }

    override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
        val node = UnionObbInfo(file, null, currentNode)
        visitedNodes.add(node)
        return super.visitFile(file, attrs)
    }
}
