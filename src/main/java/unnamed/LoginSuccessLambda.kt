package unnamed

import com.pelrafen.an4.App
import com.pelrafen.an4.ui.login.LoginModel
import com.pelrafen.an4.ui.login.LoginViewState
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NavTarget
import com.fendetor.appyx.components.backstack.operation.newRoot

/** Stores the chosen server, opens the profile and resets the login form. */
class LoginSuccessLambda(
	val model: LoginModel,
) : suspend (Long) -> Unit {
	override suspend fun invoke(serverId: Long) {
		val prefs = model.prefs
		// Assign the server ID instead of a cloud account ID
		prefs.serverId = serverId
		// Overwrites any cloud account ID with -1, so only the server ID is set.
		prefs.cloudAccountId = -1L
		val backstack = App.backstack
		// Without a backstack, navigation is skipped but the form is still reset.
		if (backstack != null) {
			backstack.newRoot(NavTarget.Profile(true))
		}
		val mutableState = model.mutableState
		// A null state stays null; nothing is created.
		val loginViewState = model.state.value as LoginViewState?
		// Clear the four text fields and report success; all other fields are kept
		mutableState.setValue(
			if (loginViewState != null) loginViewState.copy(
				loginViewState.component1(), loginViewState.component2(), loginViewState.component3(),
				loginViewState.component4(), "", "", "", "", Loading.Success(),
				loginViewState.component10(), loginViewState.component11(), loginViewState.component12(),
				loginViewState.component13(), loginViewState.component14(), loginViewState.component15(),
				loginViewState.component16(), loginViewState.component17(), loginViewState.component18(),
				loginViewState.component19(), loginViewState.component20(), loginViewState.component21()
			) else null
		)
	}
}
