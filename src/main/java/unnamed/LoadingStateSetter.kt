package unnamed

import androidx.compose.runtime.MutableState
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.utils.Loading
import kotlinx.coroutines.delay

suspend fun LoadingStateSetter(mainState: MainState, visibleState: MutableState<Boolean>) {
    val connecting = mainState.connecting
    // Wait briefly before hiding the indicator after a successful connection.
    if (connecting is Loading.Success) {
        delay(500)
    }
    // Any connecting state except Idle or Success shows the indicator.
    visibleState.value = connecting !is Loading.Idle && connecting !is Loading.Success
}
