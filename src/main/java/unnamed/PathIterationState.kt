/*
 * One link in a parent-chained walk state, pairing a path and value with an optional iterator.
 */
package unnamed

import java.nio.file.Path

class PathIterationState(val path: Path, val value: Any?, val parent: PathIterationState?) {
    var iterator: Iterator<*>? = null
}
