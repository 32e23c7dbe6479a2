/*
 * Abstract FileSource base whose only constructor forwards the root directory.
 */
package unnamed

import java.io.File

abstract class DirectoryStore : FileSource {
    constructor(rootDir: File) : super(rootDir)
}
