/*
 * Composable holder that renders one of three Material scrollable tab row variants from a single
 * set of arguments, chosen by kind. The primary constructor takes kind directly. The secondary
 * constructor takes its arguments in the subcompose implementation's order and always sets kind to
 * 1. invoke passes every field on unchanged and only reorders them to fit each callee's parameter
 * list.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.ScrollableTabRowWithSubcomposeImpl
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * tabs, indicator and divider are kept as star-projected function types and passed straight
 * through to the chosen tab row.
 */
class ScrollableTabRowContent2(
    private val tabIndex: Int,
    private val modifier: Modifier,
    private val scrollState: ScrollState,
    private val containerColor: Color,
    private val contentColor: Color,
    private val edgePadding: Dp,
    private val tabs: Function3<*, *, *, Unit>,
    private val indicator: Function2<*, *, Unit>,
    private val divider: Function2<*, *, Unit>,
    private val kind: Int,
) {
    /**
     * Matches the parameter order of ScrollableTabRowWithSubcomposeImpl, with tabs second and
     * scrollState last, maps the arguments onto the primary constructor's order and fixes kind at
     * 1.
     */
    constructor(
        tabIndex: Int,
        tabs: Function3<*, *, *, Unit>,
        modifier: Modifier,
        containerColor: Color,
        contentColor: Color,
        edgePadding: Dp,
        indicator: Function2<*, *, Unit>,
        divider: Function2<*, *, Unit>,
        scrollState: ScrollState,
    ) : this(
        tabIndex,
        modifier,
        scrollState,
        containerColor,
        contentColor,
        edgePadding,
        tabs,
        indicator,
        divider,
        1,
    )

    @Composable
    public operator fun invoke() {
        // kind 0 selects the primary row, 1 the subcompose implementation, and any other value the
        // secondary row.
        when (kind) {
            0 -> PrimaryScrollableTabRow(
                tabIndex,
                modifier,
                scrollState,
                containerColor,
                contentColor,
                edgePadding,
                tabs,
                indicator,
                divider,
            )

            1 -> ScrollableTabRowWithSubcomposeImpl(
                tabIndex,
                tabs,
                modifier,
                containerColor,
                contentColor,
                edgePadding,
                indicator,
                divider,
                scrollState,
            )

            else -> SecondaryScrollableTabRow(
                tabIndex,
                modifier,
                scrollState,
                containerColor,
                contentColor,
                edgePadding,
                tabs,
                indicator,
                divider,
            )
        }
    }
}
