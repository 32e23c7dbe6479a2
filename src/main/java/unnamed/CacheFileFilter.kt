package unnamed

import java.io.File
import java.io.FilenameFilter

/** Picks cached files by name: mode 0 the file named key, mode 1 any file whose name starts with key. */
class CacheFileFilter(private val key: String, private val mode: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean = if (mode == 0) name == key else name.startsWith(key)
}
