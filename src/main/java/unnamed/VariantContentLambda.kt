/*
 * Composable content invoked in two ways. With an animated content scope and a login type, it
 * shows one of three login forms; with a box scope and a column count, it shows search results
 * from one of two models. The loosely typed constructor fields are cast to the types each path
 * needs, so a wrong type fails with a class cast exception during composition.
 */
package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.login.CloudLogin
import com.pelrafen.an4.ui.login.LoginModel
import com.pelrafen.an4.ui.login.LoginType
import com.pelrafen.an4.ui.login.LoginViewState
import com.pelrafen.an4.ui.login.ServerLogin
import com.pelrafen.an4.ui.login.TvLogin
import com.pelrafen.an4.ui.search.SearchEventsContent
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.ui.search.vmda.VmdaModel

/**
 * Variant 0 is the login form content, variant 1 the plate search results
 * and any other variant the VMDA search results.
 */
internal class VariantContentLambda(
  private val viewModel: ViewModel,
  private val eventsState: Any,
  private val launcherOrState: Any?,
  private val variant: Int,
) {

  @Composable
  operator fun invoke(
    contentScope: AnimatedContentScope,
    targetState: LoginType
  ) {
    val loginModel = viewModel as LoginModel

    // Picked by the login type's ordinal, not by variant: 0 gives TvLogin, 1 CloudLogin and 2
    // ServerLogin, which also takes the activity result launcher. Any other ordinal throws.
    when(targetState.ordinal) {
      0 ->
        TvLogin(loginModel)

      1 ->
        CloudLogin(loginModel, eventsState as LoginViewState)

      2 ->
        ServerLogin(
          loginModel,
          eventsState as LoginViewState,
          launcherOrState as ManagedActivityResultLauncher<*, *>,
        )

      else -> throw NoWhenBranchMatchedException()
    }
  }

  @Composable
  operator fun invoke(boxScope: BoxScope, value: Int) {
    val events = eventsState as EventsState
    // Variant 1 reads from the plate model and every other value reads from the VMDA model. Both
    // paths write a chosen filter into the mutable state held in the third field.
    when(variant) {
      1 -> {
        val model = viewModel as PlateModel
        // value is the column count the scalable box passes.
        SearchEventsContent(
          items = model.events,
          state = events,
          columns = value,
          onCancel = model::cancel,
          onShowFilter = { (launcherOrState as MutableState<Any?>).value = it },
        )
      }

      else -> {
        val model = viewModel as VmdaModel
        SearchEventsContent(
          items = model.events,
          state = events,
          columns = value,
          onCancel = model::cancel,
          onShowFilter = { (launcherOrState as MutableState<Any?>).value = it },
        )
      }
    }
  }
}
