/*
 * Packs thirty two-argument behaviours into one Function2 class: invoke switches on kind, casts p1
 * and p2 to the types that branch needs, and returns its value as Any?. The companion holds one
 * shared instance for each kind from 0 to 29; kind 29 and any other unmatched value reach the else
 * branch. Many branches are savers that take a SaverScope and then a state; others read intrinsic
 * sizes, http4k values or geometry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Matrix
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.LookaheadScopeImpl
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.DeviceRenderNode
import androidx.compose.ui.unit.IntRect
import androidx.navigation.NavHostController
import com.fendetor.appyx.navigation.node.Node
import com.google.accompanist.pager.PagerState
import com.google.maps.android.compose.MarkerState
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Lambda
import org.http4k.core.HttpMessage
import org.http4k.core.Request
import org.http4k.core.fromFormEncoded
import org.http4k.lens.WebForm

/** Two-argument function whose behaviour is selected by [kind]. */
class SwitchLambda7(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts its arguments before doing anything else, so a wrong or null argument
     * throws before there is any side effect.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val file = p1 as File
                val ioe = p2 as IOException
                // Rethrows the IOException passed as p2, so this branch never returns normally.
                throw ioe
            }
            1 -> {
                // Compares with equals, so two nulls are equal and values of different types are
                // not.
                p1 == p2
            }
            2 -> {
                val key = p1 as String
                val form = p2 as WebForm
                // A key that is missing gives an empty list, never null.
                form.fields.getOrDefault(key, emptyList())
            }
            3 -> {
                val key = p1 as String
                val msgObj = p2 as HttpMessage
                // Replaces each null header value with an empty string, so the list keeps one
                // entry for every value.
                msgObj.headerValues(key).map { it ?: "" }
            }
            4 -> {
                val c = p1 as Char
                (p2 as Number).toInt()
                // Only the Char decides the result, but p2 must still be a Number or the cast
                // throws.
                c == ' '
            }
            5 -> {
                val c = p1 as Char
                (p2 as Number).toInt()
                c == ' '
            }
            6 -> {
                val scope = p1 as LazyGridItemSpanScope
                (p2 as Number).toInt()
                // Every item spans exactly one cell, whatever scope or index is passed.
                GridItemSpan(1)
            }
            7 -> {
                val saverScope = p1 as SaverScope
                val state0 = p2 as LazyGridState
                // Saves [index, offset]: item 12 scrolled by 40 px is saved as [12, 40].
                listOf(state0.firstVisibleItemIndex, state0.firstVisibleItemScrollOffset)
            }
            8 -> {
                val saverScope = p1 as SaverScope
                val state1 = p2 as LazyListState
                listOf(state1.firstVisibleItemIndex, state1.firstVisibleItemScrollOffset)
            }
            9 -> {
                val saverScope = p1 as SaverScope
                val states = (p2 as SaveStateSource).performSave()
                // An empty save result becomes null, so nothing is stored for it.
                if (states.isNotEmpty()) states else null
            }
            10 -> {
                val saverScope = p1 as SaverScope
                val state2 = p2 as LazyStaggeredGridState
                // Saves the two arrays from scrollPosition as a two-element list.
                listOf(state2.scrollPosition.indices, state2.scrollPosition.scrollOffsets)
            }
            11 -> {
                val node2 = p1 as LayoutNode
                val lookahead = p2 as LookaheadScopeImpl
                // Side-effect branch: replaces scopeCoordinates with new LookaheadCoordinates
                // built from the node, then returns Unit.
                lookahead.scopeCoordinates = LookaheadCoordinates(1, node2)
                Unit
            }
            12 -> {
                val saverScope = p1 as SaverScope
                val marker = p2 as MarkerState
                marker.position
            }
            13 -> {
                val saverScope = p1 as SaverScope
                val nav = p2 as NavHostController
                // Whatever saveState returns, null included, becomes the saved value.
                nav.saveState()
            }
            14 -> {
                val saverScope = p1 as SaverScope
                val node3 = p2 as Node
                node3.saveInstanceState(saverScope)
            }
            // Kinds 15 to 22 form identical pairs: 15 and 16 give max height, 17 and 18 max width,
            // 19 and 20 min height, and 21 and 22 min width. p2 is the available size in the other
            // dimension, truncated by toInt, so 120.9 becomes 120.
            15 -> {
                val imf1 = p1 as IntrinsicMeasurable
                imf1.maxIntrinsicHeight((p2 as Number).toInt())
            }
            16 -> {
                val imf2 = p1 as IntrinsicMeasurable
                imf2.maxIntrinsicHeight((p2 as Number).toInt())
            }
            17 -> {
                val imf3 = p1 as IntrinsicMeasurable
                imf3.maxIntrinsicWidth((p2 as Number).toInt())
            }
            18 -> {
                val imf4 = p1 as IntrinsicMeasurable
                imf4.maxIntrinsicWidth((p2 as Number).toInt())
            }
            19 -> {
                val imf5 = p1 as IntrinsicMeasurable
                imf5.minIntrinsicHeight((p2 as Number).toInt())
            }
            20 -> {
                val imf6 = p1 as IntrinsicMeasurable
                imf6.minIntrinsicHeight((p2 as Number).toInt())
            }
            21 -> {
                val imf7 = p1 as IntrinsicMeasurable
                imf7.minIntrinsicWidth((p2 as Number).toInt())
            }
            22 -> {
                val imf8 = p1 as IntrinsicMeasurable
                imf8.minIntrinsicWidth((p2 as Number).toInt())
            }
            23 -> {
                val saverScope = p1 as SaverScope
                val pager = p2 as PagerState
                // Saves only the current page, as a one-element list.
                listOf(pager.currentPage)
            }
            24 -> {
                val form1 = p1 as String
                val form2 = p2 as String
                // Only p2 is decoded; p1 must still be a String. The decoded list is wrapped in a
                // one-element list.
                listOf(form2.fromFormEncoded())
            }
            25 -> {
                val rectOffset = p1 as Offset?
                val bounds = p2 as IntRect
                // True only for a non-null offset that lies strictly outside bounds, with edges
                // counted as inside: with left 0 and right 100, x = 100 is inside and x = 100.5 is
                // outside.
                rectOffset != null &&
                        (rectOffset.x < bounds.left || rectOffset.x > bounds.right ||
                                rectOffset.y < bounds.top || rectOffset.y > bounds.bottom)
            }
            26 -> {
                val saverScope = p1 as SaverScope
                val pullState = p2 as PullToRefreshStateImpl
                val v = pullState.a.value as Float
                v
            }
            27 -> {
                val key2 = p1 as String
                val msgObj2 = p2 as Request
                // Replaces null query values with empty strings, as kind 3 does for headers.
                msgObj2.queries(key2).map { it ?: "" }
            }
            28 -> {
                val node = p1 as DeviceRenderNode
                val matrix = p2 as Matrix
                // Writes the node's matrix into the caller's Matrix, which holds the result; the
                // branch itself returns Unit.
                node.getMatrix(matrix)
                Unit
            }
            else -> {
                val saverScope = p1 as SaverScope
                val wrapper = p2 as MapWrapper
                // Copies wrapper.map so that each holder's saveTo writes into the copy and not
                // into the wrapper's own map; an empty result becomes null.
                val map = wrapper.map.toMutableMap()
                wrapper.holders.values.forEach { it.saveTo(map) }
                if (map.isNotEmpty()) map else null
            }
        }
    }

    /**
     * Each constant fixes one kind, 0 to 29 in order, always with arity 2.
     */
    companion object {
        val RETHROW_EXCEPTION: SwitchLambda7 = SwitchLambda7(2, 0)
        val ARE_EQUAL: SwitchLambda7 = SwitchLambda7(2, 1)
        val FORM_FIELD_VALUES: SwitchLambda7 = SwitchLambda7(2, 2)
        val HEADER_VALUES: SwitchLambda7 = SwitchLambda7(2, 3)
        val IS_SPACE_PRIMARY: SwitchLambda7 = SwitchLambda7(2, 4)
        val IS_SPACE_SECONDARY: SwitchLambda7 = SwitchLambda7(2, 5)
        val SINGLE_CELL_SPAN: SwitchLambda7 = SwitchLambda7(2, 6)
        val LAZY_GRID_STATE_SAVER: SwitchLambda7 = SwitchLambda7(2, 7)
        val LAZY_LIST_STATE_SAVER: SwitchLambda7 = SwitchLambda7(2, 8)
        val REGISTRY_SAVER: SwitchLambda7 = SwitchLambda7(2, 9)
        val STAGGERED_GRID_STATE_SAVER: SwitchLambda7 = SwitchLambda7(2, 10)
        val LOOKAHEAD_COORDINATES_SETTER: SwitchLambda7 = SwitchLambda7(2, 11)
        val MARKER_STATE_SAVER: SwitchLambda7 = SwitchLambda7(2, 12)
        val NAV_CONTROLLER_SAVER: SwitchLambda7 = SwitchLambda7(2, 13)
        val NODE_SAVER: SwitchLambda7 = SwitchLambda7(2, 14)
        val MAX_INTRINSIC_HEIGHT_PRIMARY: SwitchLambda7 = SwitchLambda7(2, 15)
        val MAX_INTRINSIC_HEIGHT_SECONDARY: SwitchLambda7 = SwitchLambda7(2, 16)
        val MAX_INTRINSIC_WIDTH_PRIMARY: SwitchLambda7 = SwitchLambda7(2, 17)
        val MAX_INTRINSIC_WIDTH_SECONDARY: SwitchLambda7 = SwitchLambda7(2, 18)
        val MIN_INTRINSIC_HEIGHT_PRIMARY: SwitchLambda7 = SwitchLambda7(2, 19)
        val MIN_INTRINSIC_HEIGHT_SECONDARY: SwitchLambda7 = SwitchLambda7(2, 20)
        val MIN_INTRINSIC_WIDTH_PRIMARY: SwitchLambda7 = SwitchLambda7(2, 21)
        val MIN_INTRINSIC_WIDTH_SECONDARY: SwitchLambda7 = SwitchLambda7(2, 22)
        val PAGER_STATE_SAVER: SwitchLambda7 = SwitchLambda7(2, 23)
        val FORM_ENCODED_PARAMETERS: SwitchLambda7 = SwitchLambda7(2, 24)
        val IS_OUTSIDE_RECT: SwitchLambda7 = SwitchLambda7(2, 25)
        val PULL_TO_REFRESH_STATE_SAVER: SwitchLambda7 = SwitchLambda7(2, 26)
        val QUERY_VALUES: SwitchLambda7 = SwitchLambda7(2, 27)
        val RENDER_NODE_MATRIX: SwitchLambda7 = SwitchLambda7(2, 28)
        val STATE_HOLDER_SAVER: SwitchLambda7 = SwitchLambda7(2, 29)
    }
}
