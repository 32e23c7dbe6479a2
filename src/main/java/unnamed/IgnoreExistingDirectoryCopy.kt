/*
 * Provides a copy action for recursive path copies that leaves an existing target directory in
 * place and copies every other entry with Files.copy.
 */
package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.LinkFollowing

@OptIn(ExperimentalPathApi::class)
object IgnoreExistingDirectoryCopy : CopyActionContext {
    override fun Path.copyToIgnoringExistingDirectory(
        target: Path,
        followLinks: Boolean,
    ): CopyActionResult {
        val linkOptions = LinkFollowing.toLinkOptions(followLinks)
        // The source is tested with followLinks applied but the target never follows links.
        // Files.copy gets no REPLACE_EXISTING, so an existing target file makes it throw.
        if (Files.isDirectory(this, *linkOptions) && Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)) {
            return CopyActionResult.CONTINUE
        }

        Files.copy(this, target, *linkOptions)
        return CopyActionResult.CONTINUE
    }
}
