/*
 * Holds untyped (Any?) -> Any? lambdas that cast their argument and then build or return a value:
 * deletion commands from a prepared text selection, states restored from saved lists, semantics
 * flags, regex pieces for path templates, a lens failure check and DpOffset/AnimationVector2D
 * conversions. Each lambda throws ClassCastException when given another type, so callers must pass
 * exactly the type it casts to. The discard and no-op entries ignore their argument and return
 * Unit.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import kotlin.text.MatchResult
import org.http4k.lens.Failure
import org.http4k.lens.LensFailure

internal object TextSelectionMapper {

	/**
	 * With the cursor (selection end) at 10 and previousWordOffset 4, this deletes 6 characters
	 * before the cursor; a null offset yields null and no command.
	 */
	val PREVIOUS_WORD_DELETION: (Any?) -> Any? = { value ->
		val selection = value as TextFieldPreparedSelection
		selection.previousWordOffset?.let {
			DeleteSurroundingTextCommand(lengthBeforeCursor = selection.selection.end - it, lengthAfterCursor = 0)
		}
	}

	val NEXT_WORD_DELETION: (Any?) -> Any? = { value ->
		val selection = value as TextFieldPreparedSelection
		selection.nextWordOffset?.let {
			// With the selection end at 4 and nextWordOffset 9, this deletes 5 characters after
			// the cursor.
			DeleteSurroundingTextCommand(
				lengthBeforeCursor = 0,
				lengthAfterCursor = it - selection.selection.end
			)
		}
	}

	/**
	 * Same pattern measured back to the line start, deleting only before the cursor.
	 */
	val LINE_START_DELETION: (Any?) -> Any? = { value ->
		val selection = value as TextFieldPreparedSelection
		selection.lineStartByOffset?.let {
			DeleteSurroundingTextCommand(
				lengthBeforeCursor = selection.selection.end - it,
				lengthAfterCursor = 0
			)
		}
	}

	/**
	 * Same pattern measured forward to the line end, deleting only after the cursor.
	 */
	val LINE_END_DELETION: (Any?) -> Any? = { value ->
		val selection = value as TextFieldPreparedSelection
		selection.lineEndByOffset?.let {
			DeleteSurroundingTextCommand(
				lengthBeforeCursor = 0,
				lengthAfterCursor = it - selection.selection.end
			)
		}
	}

	val TEXT_VALUE_DISCARD: (Any?) -> Any? = { _ -> }

	/**
	 * Restores a scroller position from a two-element list: index 1 is true for vertical
	 * orientation, and the Float at index 0 is passed as the initial value.
	 */
	val SCROLLER_POSITION_FROM_LIST: (Any?) -> Any? = { listValue ->
		@Suppress("UNCHECKED_CAST")
		listValue as List<Any>
		TextFieldScrollerPosition(
			if (listValue[1] as Boolean) Orientation.Vertical
			else Orientation.Horizontal,
			listValue[0] as Float
		)
	}

	val TEXT_VALUE_DISCARD_SECOND: (Any?) -> Any? = { _ -> }

	val LIST_DISCARD: (Any?) -> Any? = { _ -> }

	val IME_ACTION_DISCARD: (Any?) -> Any? = { _ -> }

	val LIST_DISCARD_SECOND: (Any?) -> Any? = { _ -> }

	val IME_ACTION_DISCARD_SECOND: (Any?) -> Any? = { _ -> }

	val SELECTABLE_GROUP: (Any?) -> Any? = {
		(it as SemanticsPropertyReceiver).selectableGroup()
	}

	val RECEIVER_DISCARD: (Any?) -> Any? = { _ -> }

	val RECEIVER_DISCARD_SECOND: (Any?) -> Any? = { _ -> }

	val TRAVERSAL_GROUP: (Any?) -> Any? = {
		(it as SemanticsPropertyReceiver).isTraversalGroup = true
	}

	/**
	 * The list must hold Int, Int and Boolean at indices 0 to 2, in that order.
	 */
	val SEMANTIC_RANGE_FROM_LIST: (Any?) -> Any? = { listValue ->
		@Suppress("UNCHECKED_CAST")
		listValue as List<Any>
		androidx.compose.material3.g0(
			listValue[0] as Int,
			listValue[1] as Int,
			listValue[2] as Boolean
		)
	}

	/**
	 * Expects three Floats in the order height offset limit, height offset, content offset; a
	 * shorter list throws IndexOutOfBoundsException.
	 */
	val TOP_APP_BAR_STATE_FROM_LIST: (Any?) -> Any? = { listValue ->
		@Suppress("UNCHECKED_CAST")
		listValue as List<Float>
		TopAppBarState(
			initialHeightOffsetLimit = listValue[0],
			initialHeightOffset = listValue[1],
			initialContentOffset = listValue[2]
		)
	}

	// Accepts every offset.
	val OFFSET_TO_BOOLEAN: (Any?) -> Any? = { offsetValue ->
		offsetValue as Offset
		true
	}

	val INVOKE_ACTION: (Any?) -> Any? = { action ->
		@Suppress("UNCHECKED_CAST")
		(action as () -> Unit)()
	}

	/**
	 * The suppressions let this code reach a member that is not normally visible here.
	 */
	val TOTAL_DURATION_CHANGED: (Any?) -> Any? = { value ->
		@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
		(value as SeekableTransitionState<*>).onTotalDurationChanged()
	}

	val URL_BUILDER_NO_OP: (Any?) -> Any? = { _ -> }

	/**
	 * The pair ("a", 1) gives "a=1", while ("a", null) gives just "a" with no equals sign.
	 */
	val QUERY_PAIR_TO_STRING: (Any?) -> Any? = { pair ->
		@Suppress("UNCHECKED_CAST")
		pair as Pair<String, Any?>

		pair.first + if (pair.second == null) "" else "=${pair.second}"
	}

	/**
	 * The regex must define at least one capture group, or indexing groupValues throws.
	 */
	val MATCH_GROUP_VALUE: (Any?) -> Any? = { result ->
		(result as MatchResult).groupValues[1]
	}

	/**
	 * Escapes literal text so regex metacharacters in it match themselves.
	 */
	val QUOTE_NOT_MATCHED: (Any?) -> Any? = { group ->
		Regex.escape(group as String)
	}

	/**
	 * A blank group 2 gives a group matching one slash-free segment; otherwise group 2 is used as
	 * a custom pattern, so "\d+" becomes "(\d+)".
	 */
	val PATH_SEGMENT_REGEX: (Any?) -> Any? = { match ->
		with(match as MatchResult) {
			if (groupValues[2].isBlank()) "([^/]+)"
			else buildString {
				append("(")
				append(groupValues[2])
				append(')')
			}
		}
	}

	/**
	 * Throws LensFailure carrying all failures when any exist, otherwise passes the empty list
	 * through.
	 */
	val REQUIRE_EMPTY_LIST: (Any?) -> Any? = { listValue ->
		@Suppress("UNCHECKED_CAST")
		listValue as List<Failure>
		if (listValue.isNotEmpty()) throw LensFailure(listValue)
		else listValue
	}

	val IDENTITY_LIST: (Any?) -> Any? = { listValue ->
		@Suppress("UNCHECKED_CAST")
		listValue as List<Any>

		listValue
	}

	/**
	 * Checks that the argument is a List, then returns a new empty list instead.
	 */
	val EMPTY_LIST: (Any?) -> Any? = {
		@Suppress("UNCHECKED_CAST")
		it as List<Any>

		emptyList<Any>()
	}

	/**
	 * Puts raw dp values into the vector, x into v1 and y into v2; VECTOR_TO_DP_OFFSET reverses
	 * this so offsets can be animated.
	 */
	val DP_OFFSET_TO_VECTOR: (Any?) -> Any? = {
		@Suppress("UNCHECKED_CAST")
		val value = (it as DpOffset)

		AnimationVector2D(value.x.value, value.y.value)
	}

	val VECTOR_TO_DP_OFFSET: (Any?) -> Any? = {
		@Suppress("UNCHECKED_CAST")
		val value = it as AnimationVector2D
		DpOffset(Dp(value.v1), Dp(value.v2))
	}
}
