package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.calculateTransformOrigin
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntRect
import androidx.compose.material.calculateTransformOrigin as materialCalculateTransformOrigin

// Stores the transform origin of a Material 3 menu computed from its anchor and menu bounds.
public fun material3MenuTransformOrigin(state: MutableState<TransformOrigin>): (IntRect, IntRect) -> Unit = { anchorBounds, menuBounds ->
  state.value = calculateTransformOrigin(anchorBounds, menuBounds)
}

// Stores the transform origin of a Material menu computed from its anchor and menu bounds.
public fun materialMenuTransformOrigin(state: MutableState<TransformOrigin>): (IntRect, IntRect) -> Unit = { anchorBounds, menuBounds ->
  state.value = materialCalculateTransformOrigin(anchorBounds, menuBounds)
}

@Composable()
public fun ComposeMixedTextLambda(state: MutableState<String>) {
  // Text that is empty or only whitespace emits no Text at all, so it takes no layout space.
  if (state.value.isNotBlank()) {
    // Reading state.value during composition makes this recompose whenever the text changes.
    Text(text = state.value)
  }
}

// Keeps the first reported value as the swipe refresh indicator offset.
public fun swipeRefreshOffsetUpdate(state: MutableState<Float>): (Float, Float) -> Unit = { offset, _ ->
  state.value = offset
}
