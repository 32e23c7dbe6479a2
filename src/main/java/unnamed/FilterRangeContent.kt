/*
 * Fills a column with three parts: a range slider bound to the interval and its change callback, a
 * small caption read from a string resource id, and dialog buttons whose cancel action wraps the
 * shared nullable-Boolean state.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.ui.search.vmda.Interval
import com.pelrafen.an4.ui.utils.DialogButtons
import com.pelrafen.an4.ui.utils.events.rangeSliderWithName

@Composable()
public fun ColumnScope.FilterRangeContent(range: Interval, onChange: (Interval) -> Unit, stringRes: Int, state: MutableState<Boolean?>) {
  rangeSliderWithName(range = range, onChange = onChange)
  Text(text = stringResource(stringRes), style = MaterialTheme.typography.bodySmall)
  // remember has no keys, so one cancel action is built when the content first enters composition
  // and is reused on every recomposition.
  DialogButtons(onCancel = remember { MenuToggleAction(state, 1) })
}
