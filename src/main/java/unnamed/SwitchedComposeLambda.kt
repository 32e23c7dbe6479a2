// Uses internal members of Compose Material.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.material.DropdownMenuContent
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.dp
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes
import java.util.ArrayList

/**
 * Five untyped slots plus one function value. Their meaning depends on which method is called, so
 * each method casts the slots to its own types. Calling a method on an instance built for another
 * use throws ClassCastException.
 */
private class SwitchedComposeLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val content: Function3<*, *, *, *>,
) {
    @Composable
    fun menuContent() {
        // The fourth slot is the dropdown box scope. The menu is sized inside it so that its width
        // follows the anchor, and the fifth slot supplies the base modifier.
        val modifier = with(fourth as ExposedDropdownMenuBoxScope) { (fifth as Modifier).exposedDropdownSize() }
        @Suppress("UNCHECKED_CAST")
        DropdownMenuContent(
            first as MutableTransitionState<Boolean>,
            second as MutableState<TransformOrigin>,
            third as ScrollState,
            modifier,
            content as @Composable ColumnScope.() -> Unit,
        )
    }

    /**
     * Reorders the copy arguments into the slots: directories go to first, source to second,
     * target to third, normalizedTarget to fourth, copyAction to fifth, and onError to content.
     */
    constructor(
        directories: ArrayList<Path>,
        onError: Function3<*, *, *, *>,
        source: Path?,
        target: Path?,
        normalizedTarget: Path?,
        copyAction: Function3<*, *, *, *>,
    ) : this(directories, source, target, normalizedTarget, copyAction, onError)

    /**
     * Passes the error handler and then the copy action to the recursive copy helper. The
     * directory is appended to the shared list only when the helper answers CONTINUE, so skipped
     * or stopped directories are never recorded.
     */
    fun copyVisit(directory: Path, attributes: BasicFileAttributes): FileVisitResult {
        @Suppress("UNCHECKED_CAST")
        val directories = first as ArrayList<Path>
        // Remember the directory once its copy lets the walk continue.
        return RecursivePathCopy.`_access$copyToRecursively$copy`(
            directories, content, second as Path?, third as Path?, fourth as Path?,
            fifth as Function3<*, *, *, *>, directory, attributes,
        ).also { if (it == FileVisitResult.CONTINUE) directories += directory }
    }

    @Composable
    fun scaffoldContent() {
        val windowInsets = first as WindowInsets
        val subcomposeMeasureScope = second as SubcomposeMeasureScope
        val paddingValues = windowInsets.asPaddingValues(subcomposeMeasureScope)

        // The top inset is applied only when the third list is empty. Otherwise the top padding is
        // zero.
        val top = if ((third as List<*>).isEmpty()) paddingValues.calculateTopPadding() else 0.dp
        // A bottom pixel offset from the fifth slot is used only while the fourth list is not
        // empty. For example, 84 px at density 2 gives a 42 dp bottom padding.
        val bottomOffset = if ((fourth as List<*>).isNotEmpty()) fifth as Int? else null
        val bottom = if (bottomOffset != null) {
            with(subcomposeMeasureScope) { bottomOffset.toDp() }
        } else {
            paddingValues.calculateBottomPadding()
        }

        @Suppress("UNCHECKED_CAST")
        val scaffoldBody = content as @Composable (PaddingValues) -> Unit
        // Start and end padding are resolved for the current layout direction, so in a
        // right-to-left layout the start inset lands on the right.
        scaffoldBody(PaddingValues(paddingValues.calculateStartPadding(subcomposeMeasureScope.layoutDirection), top, paddingValues.calculateEndPadding(subcomposeMeasureScope.layoutDirection), bottom))
    }
}
