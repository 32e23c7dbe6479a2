package unnamed

import com.pelrafen.an4.ui.login.LoginModel

import kotlinx.coroutines.flow.FlowCollector

// Logs in to the cloud with the trimmed user name and password from the view state and emits the result.
val LoginCredentialsFlow = SuspendLoginModelLambda { model ->
    val client = model.cloudClient
    val cloudUser = client.user()
    // A null state or field becomes an empty string, and both values are trimmed before login.
    emit(cloudUser.login(
        (model.state.value?.userCloud ?: "").trim(),
        (model.state.value?.paswCloud ?: "").trim(),
    ))
}

fun interface SuspendLoginModelLambda {

    suspend fun FlowCollector<Any?>.invoke(lm: LoginModel)
}
