/*
 * Holds a full set of flow-layout parameters and, when invoked as a composable, lays out the
 * content with Accompanist's FlowColumn or FlowRow. The same values go to either layout, so their
 * meaning follows the chosen orientation.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.google.accompanist.flowlayout.FlowColumn
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode

internal class FlowLayoutLambda(
    private val flags: Int,
    private val modifier: Modifier,
    private val sizeMode: SizeMode,
    private val mainAxisAlignment: MainAxisAlignment,
    private val mainAxisSpacing: Dp,
    private val crossAxisAlignment: FlowCrossAxisAlignment,
    private val crossAxisSpacing: Dp,
    private val lastLineMainAxisAlignment: MainAxisAlignment,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(){
        // Only a flags value of exactly 0 gives a column; any other value, such as 1 or -1, gives
        // a row.
        if(flags == 0){
            // In a column the main axis is vertical, so mainAxisSpacing separates items inside a
            // column and crossAxisSpacing separates the columns; the arguments are positional and
            // must stay in the library's parameter order.
            FlowColumn(
                modifier,
                sizeMode,
                mainAxisAlignment,
                mainAxisSpacing,
                crossAxisAlignment,
                crossAxisSpacing,
                lastLineMainAxisAlignment,
                content,
            )
        }else{
            // In a row the main axis is horizontal, so mainAxisSpacing separates items along a
            // line and crossAxisSpacing separates the wrapped lines.
            FlowRow(
                modifier,
                sizeMode,
                mainAxisAlignment,
                mainAxisSpacing,
                crossAxisAlignment,
                crossAxisSpacing,
                lastLineMainAxisAlignment,
                content,
            )
        }
    }

}
