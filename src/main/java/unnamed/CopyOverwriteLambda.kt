/*
 * Copy action for copyToRecursively: each entry is copied, existing directories are kept, and
 * existing files are replaced only when overwrite is true.
 */
package unnamed

import java.nio.file.Path
import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult

internal class CopyOverwriteLambda(
    private val overwrite: Boolean
) : Function3<CopyActionContext, Path, Path, CopyActionResult> {

    override fun invoke(
        context: CopyActionContext, src: Path,
        dst: Path
    ): CopyActionResult = context.copyToIgnoringExistingDirectory(src, dst, overwrite)

}
