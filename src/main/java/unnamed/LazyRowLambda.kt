/*
 * Deferred composable that holds every LazyRow argument captured at construction and passes them
 * by name to LazyRow each time it is invoked. Because the fields are fixed, changing any argument
 * needs a new instance. Scroll position lives in the shared LazyListState rather than here.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyListScope

class LazyRowLambda : @Composable () -> Unit {
  val modifier: Modifier
  val state: LazyListState
  val contentPadding: PaddingValues
  val reverseLayout: Boolean
  val horizontalArrangement: Arrangement.Horizontal
  val verticalAlignment: Alignment.Vertical
  val flingBehavior: FlingBehavior
  val userScrollEnabled: Boolean
  /**
   * Receiver-style item builder written as a Function1; LazyRow runs it with its LazyListScope to
   * declare the items.
   */
  val content: Function1<LazyListScope, Unit>

  public constructor(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    content: Function1<LazyListScope, Unit>,
  ) : super() {
    this.modifier = modifier
    this.state = state
    this.contentPadding = contentPadding
    this.reverseLayout = reverseLayout
    this.horizontalArrangement = horizontalArrangement
    this.verticalAlignment = verticalAlignment
    this.flingBehavior = flingBehavior
    this.userScrollEnabled = userScrollEnabled
    this.content = content
  }

  @Composable
  public override operator fun invoke() {
    // Each field maps one-to-one onto the LazyRow parameter of the same name, so none of LazyRow's
    // defaults apply.
    LazyRow(
      modifier = modifier,
      state = state,
      contentPadding = contentPadding,
      reverseLayout = reverseLayout,
      horizontalArrangement = horizontalArrangement,
      verticalAlignment = verticalAlignment,
      flingBehavior = flingBehavior,
      userScrollEnabled = userScrollEnabled,
      content = content,
    )
  }
}
