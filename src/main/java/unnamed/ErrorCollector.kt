/*
 * Keeps a bounded list of exceptions along with a cap, a count and an optional path. The
 * constructors fill these shared fields in different ways: from map keys, as an empty list capped
 * at 64, by wrapping another collector, or from a mesh's GL buffers. recordError works only when
 * items is an ArrayList and path is a Path or null.
 */
package unnamed

import androidx.media3.common.util.GlUtil
import androidx.media3.exoplayer.video.spherical.Projection.SubMesh
import com.ctc.wstx.shaded.msv_core.verifier.Acceptor
import java.nio.file.FileSystemException
import java.nio.file.Path

// Each constructor fills the shared fields for a different use.
class ErrorCollector {
    val items: Any
    var total: Int = 0
    var count: Int = 0
    var path: Any? = null

    constructor(map: HashMap<Any?, Int>) {
        this.path = map
        items = ArrayList(map.keys)
        for (value in map.values) {
            // The cap is the sum of the map's values; for example, values 2 and 3 give a total of
            // 5.
            total += value
        }
    }

    constructor() {
        total = 64
        items = ArrayList<Any>()
    }

    constructor(other: ErrorCollector, acceptor: Acceptor, total: Int, count: Int) {
        this.items = other
        this.path = acceptor
        this.total = total
        this.count = count
    }

    constructor(mesh: SubMesh) {
        total = mesh.vertexCount
        items = GlUtil.createBuffer(mesh.vertices)
        path = GlUtil.createBuffer(mesh.textureCoords)
        // Mode 1 maps to 5, mode 2 to 6, and every other mode to 4.
        count = when (mesh.mode) {
            1 -> 5
            2 -> 6
            else -> 4
        }
    }

    fun recordError(exception: Exception) {
        count++
        var ex: Exception = exception
        val list = items as ArrayList<Any>
        // Once total entries are stored, later errors still raise count but are dropped; with the
        // no-argument constructor, the 65th error is only counted.
        if (list.size < total) {
            val currentPath = path as Path?
            if (currentPath != null) {
                PlatformApiHelper.noop()
                // When a path is set, the stored exception is a FileSystemException that names the
                // path and keeps the original as its cause.
                val e = PlatformApiHelper.newFileSystemException(currentPath.toString()).initCause(exception)
                ex = e as FileSystemException
            }
            list.add(ex)
        }
    }
}
