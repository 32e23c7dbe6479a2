/*
 * Runs one of many click handlers, chosen by an integer kind and working on two untyped objects.
 * Each branch casts target and arg to the types it expects, so whoever builds an instance must
 * pair the kind with matching objects, or the click throws ClassCastException. The secondary
 * constructor fixes kind 22, taking the account-action callback as target and the main state as
 * arg. Most branches forward to a callback or a model method. Some then reset Compose state, so
 * the order inside a branch decides what the callback observes.
 */
package unnamed

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Rect
import androidx.navigation.NavController

import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.axxonnext.alerts.Severity
import com.pelrafen.an3.model.cloud.dashboards.Clause
import com.pelrafen.an3.model.intellect.map.Point
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.audit.AuditEventType
import com.pelrafen.an4.ui.dashboards.dashboard_screen.ARIntervalDescryptor
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.events_updater.EventUpdaterModel
import com.pelrafen.an4.ui.events_updater.EventUpdaterState
import com.pelrafen.an4.ui.login.Login
import com.pelrafen.an4.ui.login.LoginModel
import com.pelrafen.an4.ui.main.AccountAction
import com.pelrafen.an4.ui.main.MainModel
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.multicam.CameraItem
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.ptz.PtzModel
import com.pelrafen.an4.ui.settings.restartApp
import com.pelrafen.an4.ui.settings.SettingValueState
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.utils.RateAppManager
import com.pelrafen.an4.utils.players.Player
import com.fendetor.appyx.components.backstack.operation.push
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Neither object is checked before its cast; which one is the receiver and which the value depends
 * on the branch, and kind 16 passes the value in target and the state in arg.
 */
class ClickActionRunner(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?
) : Function0<Unit> {

    constructor(state: MainState, onAction: (AccountAction) -> Unit) : this(22, onAction, state)

    override operator fun invoke() {
        when (kind) {
            0 -> {
                target as Function1<AuditEventType, Unit>
                target(arg as AuditEventType)
            }

            1 -> {
                // toggles the selected value: selecting the current one again clears it
                val selected = arg as MutableState<String>
                // With "a" selected, a click carrying "a" stores the empty string, while a click
                // carrying "b" stores "b".
                selected.value = if (selected.value != target as String) target else ""
            }

            3 -> (target as DashboardModel).removeFilterClause(arg as Clause)
            4 -> {
                (target as Function2<Any?, Any?, Unit>?)?.let {
                    arg as ARIntervalDescryptor
                    it(arg.time, arg.timeUnit)
                }
            }

            5 -> {
                target as Function1<String, Unit>
                target(arg as String)
            }

            6 -> {
                target as Function1<Action, Unit>
                // Zeroing timeOfReview matches kind 8, which cancels through the item model
                // instead of a callback.
                target(Action.CancelAlert)
                (arg as AlarmEvent).timeOfReview = 0L
            }

            7 -> {
                target as Function2<Severity, String, Unit>
                // Sends a warning-severity report with the text held in arg at the moment of the
                // click.
                target(
                    Severity.warning,
                    (arg as MutableState<String>).value
                )
            }

            8 -> {
                (target as EventItemModel).cancelAlertReview()
                (arg as AlarmEvent).timeOfReview = 0L
            }

            // Stores the negation of the flag read from the state, so a state holding true sets
            // start-on-boot to false.
            9 -> (target as EventUpdaterModel).setStartOnBoot(
                !(arg as EventUpdaterState).startOnBoot
            )

            10 -> {
                target as Function1<Action, Unit>
                target(arg as Action)
            }

            11 -> {
                target as Function0<Unit>
                // Both callbacks run in order: target first, then arg.
                target()
                (arg as Function0<Unit>)()
            }

            12 -> {
                target as Function1<String, Unit>
                target((arg as Point).id)
            }

            13 -> {
                (target as LoginModel).loginDemo(arg as Login)
            }

            14 -> {
                val signInOptions =
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build()
                // Signs out of Google Sign-In using the default options with the email scope; the
                // work done after sign-out completes is left to PrefsTokenListener, which receives
                // the launcher.
                GoogleSignIn.getClient(target as Context, signInOptions)
                    .signOut()
                    .addOnCompleteListener(
                        PrefsTokenListener(
                            arg as ManagedActivityResultLauncher<*, *>,
                            2
                        )
                    )
            }

            15 -> {
                (target as MulticamModel).onClick((arg as CameraItem).cameraId)
            }

            16 -> {
                (arg as MutableState<Player.Method>).value = target as Player.Method
            }

            17 -> {
                // Records the screen under the NavTarget's name before navigating to its route.
                App.component.analytics()
                    .screenShown("Preferences: " + (target as NavTarget).name)

                (arg as NavController).navigate((target as NavTarget).route)
            }

            18 -> {
                arg as SettingValueState<Boolean>
                // The setting is flipped first, so the callback receives the new value.
                arg.value = !arg.value

                (target as Function1<Boolean, Unit>)(arg.value)
            }

            19 -> {
                target as SnapshotStateList<Int>
                // Only the counts are compared: when target already holds as many entries as arg
                // has items, it is emptied; otherwise it is refilled with every index. For three
                // items with one selected this gives [0, 1, 2], and with three selected it gives
                // an empty list.
                val state = target.size == (arg as List<Any?>).size

                target.clear()
                if (!state)
                    target.addAll(arg.indices.map { it })
            }

            20 -> {
                (target as MutableState<Boolean>).value = false
                (arg as MutableLongState).longValue = -1L
            }

            // The long value is read at click time, not when the runner is built.
            21 -> (target as MainModel).onConnectionChanged((arg as MutableLongState).longValue)
            22 -> {
                val state = arg as MainState

                // The logout item takes the cloud id for a cloud account and the server id
                // otherwise.
                val item = MainState.ListItem(
                    id = if (state.isCloudAccount) state.cloudId else state.serverId,
                    isCloudAccount = state.isCloudAccount
                )

                target as Function1<AccountAction, Unit>
                target(AccountAction.Logout(item))
            }

            23 -> {
                arg as MainState.ListItemTV
                target as Function1<AccountAction, Unit>
                target(
                    AccountAction.AuthTV(url = arg.url)
                )
            }

            24 -> {
                with(target as MainModel) {
                    cancelConnection()

                    // With two or more accounts the account dialog opens; with one or none the
                    // login screen is pushed, and nothing happens if the back stack is null.
                    if ((arg as MainState).accounts.size > 1) {
                        setDialogAccountsVisibility(true)
                    } else {
                        App.backstack?.push(NavTarget.Login())
                    }
                }
            }

            25 -> {
                val accountToRemove = arg as MutableState<MainState.ListItem?>
                // Removes the pending account only when one is set; the state is cleared either
                // way, so a repeated click removes nothing.
                accountToRemove.value?.let { item ->
                    (target as MainModel).removeAccount(
                        item.id,
                        item.isCloudAccount
                    )
                }

                accountToRemove.value = null
            }

            26 -> {
                arg as Rect

                (target as PtzModel).areaZoom(
                    arg.left,
                    arg.top,
                    arg.width,
                    arg.height
                )
            }

            27 -> (target as PtzModel).init(arg as String)
            28 -> {
                target as Function0<Unit>
                target()

                // The callback finishes before the app is restarted with the given context.
                restartApp(arg as Context)
            }

            else -> {
                (target as RateAppManager).reset()
                (arg as MutableState<Boolean>).value = false
            }
        }
    }
}
