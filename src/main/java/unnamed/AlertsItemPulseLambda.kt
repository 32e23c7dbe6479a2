/*
 * Composable lambda body whose kind, fixed at construction, picks the path for every call. Kind 0
 * wraps AlertsItemContent for the same value in a pulse animation, and any other kind renders a
 * Text label.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.ui.utils.PulseOnGrow

// Kind 0 pulses the alerts item when the value grows; other kinds show the value as a string resource.
class AlertsItemPulseLambda(private val value: Int, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> pulse(value)
            else -> buttonText(value)
        }
    }

    /**
     * Here the value is read as a string resource id, so for kinds other than 0 it must name an
     * existing string resource.
     */
    private fun buttonText(resId: Int) {
        Text(stringResource(resId))
    }

    private fun pulse(count: Int) {
        // maxGrow of 1.3f lets the content scale up to 1.3 times its size. The inner content is
        // remembered under a fixed key and receives the same count.
        PulseOnGrow(
            value = count,
            maxGrow = 1.3f,
            content = rememberComposableLambda(1806100792, true, AlertsItemContent(count)) as @Composable () -> Unit,
        )
    }
}
