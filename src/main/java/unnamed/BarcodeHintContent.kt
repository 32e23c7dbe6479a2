/*
 * Composable content for the barcode scanner screen. It builds a camera-change handler from the
 * haptic feedback and three shared MutableState holders, hands that handler to ScanerView, and
 * then emits a centered white hint text after it.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.barcode.ScanerView
import com.pelrafen.an4.ui.utils.theme.Margin

class BarcodeHintContent(
    val hapticFeedback: HapticFeedback,
    val torchEnabled: MutableState<Boolean>,
    val scanning: MutableState<Boolean>,
    val lastResult: MutableState<String?>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Keyed only on hapticFeedback, so the handler survives recomposition and is rebuilt only
        // when that object changes. The holders themselves are passed rather than their values, so
        // they stay shared with the caller.
        val cameraChangeHandler = remember(hapticFeedback) {
            onDragChange(
                hapticFeedback,
                torchEnabled,
                scanning,
                lastResult
            )
        }
        ScanerView(
            cameraChangeHandler = cameraChangeHandler
        )

        // Padding by Margin.L plus full width lets the centered alignment apply across the whole
        // row.
        Text(
            text = stringResource(R.string.scanner_hint),
            modifier = Modifier
                .padding(Margin.L)
                .fillMaxWidth(),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
