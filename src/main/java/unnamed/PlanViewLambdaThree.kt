/*
 * Shows the no-floor-image export error as a large title inside a padded column; it takes no
 * parameters, so it always renders the same message.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
internal fun PlanViewLambdaThree() {
  // Margin.l padding on every side keeps the title off the surrounding edges.
  Column(modifier = Modifier.padding(Margin.l)) {
    Text(
      text = stringResource(id = R.string.export_error_no_floor_image),
      style = MaterialTheme.typography.titleLarge
    )
  }
}
