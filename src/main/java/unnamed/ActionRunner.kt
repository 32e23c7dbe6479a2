/*
 * Runs one of seventeen numbered UI callbacks (kinds 0 to 16) or a fallback, chosen by the integer
 * kind, over three untyped captured values. Each branch casts those values to the types it needs.
 * Most branches refresh or save through a model, then update Compose state, launch a coroutine,
 * show a toast or move the app backstack. The instance is itself a no-argument function, so it
 * fits wherever a () -> Any? callback is expected. Every branch returns Unit except kind 9, which
 * may return the launched Job.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.audit.AuditModel
import com.pelrafen.an4.ui.camera.CameraEditState
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardState
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.edit_connection.EditConnectionModel
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.main.AccountAction
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.search.vmda.VmdaViewState
import com.pelrafen.an4.ui.utils.NavTarget
import com.fendetor.appyx.components.backstack.operation.newRoot
import com.fendetor.appyx.components.backstack.operation.pop
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Runs one of several UI actions, selected by [kind], on the captured objects.
class ActionRunner(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Function0<Any?> {

    // Variant that takes the coroutine scope first.
    constructor(scope: CoroutineScope, target: Any?, state: MutableState<*>, kind: Int) :
        this(target, scope, state, kind)

    /**
     * A captured value of the wrong type for the chosen kind fails with ClassCastException at the
     * first cast that touches it, because nothing is checked up front.
     */
    override fun invoke(): Any? {
        when (kind) {
            // The refresh is requested before the sheet coroutine starts; the coroutine runs in
            // first's scope with second as its sheet state, and kinds 1, 5 and 14 follow the same
            // order.
            0 -> {
                (target as AlertsModel).refresh()
                val local = SheetHideCoroutine((second as SheetState))
                (first as CoroutineScope).launch(block = local)
                return Unit
            }

            1 -> {
                (target as AuditModel).refresh()
                val local = AuditSheetCoroutine((second as SheetState))
                (first as CoroutineScope).launch(block = local)
                return Unit
            }

            2 -> {
                // target is a nullable Int, and only exactly 1 resets navigation to a new Multicam
                // root; null or any other number falls through to the edit check.
                if ((target as Int?) == 1) {
                    App.backstack?.newRoot(NavTarget.Multicam())
                } else {
                    // An active edit session is ended by passing null to editMode instead of
                    // leaving the screen, otherwise the top of the backstack is popped; if
                    // App.backstack is null, both navigation calls do nothing.
                    if ((first as CameraEditState).isActivated) {
                        (second as CameraModel).editMode(null)
                    } else {
                        App.backstack?.pop()
                    }
                }
                return Unit
            }

            3 -> {
                (target as ClipboardManager).setText(
                    AnnotatedString(
                        text = first as String
                    )
                )
                // The literal 0 is Toast.LENGTH_SHORT, and the toasts in kinds 11 and 15 use it
                // too.
                val local = Toast.makeText(
                    (second as Context) as Context,
                    ((second as Context) as Context).getString(R.string.copied_to_clipboard),
                    0
                )
                local.show()
                return Unit
            }

            4 -> {
                // With no refresh estimate yet, the flag in second is raised instead of starting
                // auto-refresh.
                if ((target as DashboardState).refreshEstimateValue.isEmpty()) {
                    (second as MutableState<Boolean>).value = true
                } else {
                    (first as DashboardModel).autorefreshStart()
                }
                return Unit
            }

            5 -> {
                (target as DetectorsModel).refresh()
                val local = DetectorsSheetCoroutine(
                    (first as CoroutineScope),
                    (second as SheetState)
                )
                (first as CoroutineScope).launch(block = local)
                return Unit
            }

            // The save comes first, then the two callbacks run in the order first, second.
            6 -> {
                (target as EditConnectionModel).save()
                (first as () -> Unit).invoke()
                (second as () -> Unit).invoke()
                return Unit
            }

            // The review time is stamped on the event before either callback runs, so both see it
            // set.
            7 -> {
                (target as AlarmEvent).timeOfReview = currentTimeMillis()
                (first as () -> Unit).invoke()
                (second as (Action) -> Unit).invoke(Action.BeginAlert)
                return Unit
            }

            8 -> {
                (target as EventItemModel).beginAlertReview()
                (first as AlarmEvent).timeOfReview = Date().time
                (second as MutableState<Boolean>).value = true
                return Unit
            }

            9 -> {
                // Milliseconds since the timestamp held in second. For example, a stored 10000 and
                // a current 11200 give a diff of 1200, below 3000, so target and 1200 go to
                // DelayedLaunchCoroutine in first's scope and the Job is returned. A diff of 3000
                // or more runs target at once and returns Unit.
                val diff = System.currentTimeMillis() - (second as MutableState<Number>).value.toLong()
                return if (diff < 3000) {
                    (first as CoroutineScope).launch(
                        block = DelayedLaunchCoroutine(
                            diff,
                            target as Function0<Unit>
                        )
                    )
                } else {
                    (target as Function0<Unit>).invoke()
                    Unit
                }
            }

            10 -> {
                // Any exception from parsing the link or starting the activity, such as no app
                // handling the VIEW intent, is only printed. The flag in second is therefore
                // cleared whether or not the launch worked.
                try {
                    (target as Context).startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse((first as Widget).visualization.link)
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (second as MutableState<Boolean>).value = false
                return Unit
            }

            // Deletion runs on Dispatchers.IO, while the toast and the reset of second to 0 happen
            // at once without waiting for that job.
            11 -> {
                (first as CoroutineScope).launch(
                    Dispatchers.IO,
                    block = DeleteLogsAction(
                        (target as Context) as Context
                    )
                )
                Toast.makeText(
                    (target as Context) as Context,
                    ((target as Context) as Context).getString(R.string.all_logs_deleted),
                    0
                ).show()
                (second as MutableState<Int>).value = 0
                return Unit
            }

            12 -> {
                // The logout entry takes its id from cloudId for cloud accounts and from serverId
                // otherwise, and the flag is cleared before the logout callback runs.
                val mainState = target as MainState
                val action = MainState.ListItem(
                    id = if (mainState.isCloudAccount) mainState.cloudId else mainState.serverId,
                    isCloudAccount = mainState.isCloudAccount
                )
                (second as MutableState<Boolean>).value = false
                (first as (AccountAction) -> Unit).invoke(AccountAction.Logout(action))
                return Unit
            }

            13 -> {
                (first as MutableState<Uri?>).value = null
                (second as MutableState<Boolean>).value = false
                (target as ManagedActivityResultLauncher<String, *>).launch("image/*")
                return Unit
            }

            14 -> {
                (target as FaceModel).refresh()
                val local = FaceSheetCoroutine(
                    (first as CoroutineScope),
                    (second as SheetState)
                )
                (first as CoroutineScope).launch(block = local)
                return Unit
            }

            15 -> {
                (target as ClipboardManager).setText(
                    AnnotatedString(
                        text = (first as CameraViewState).deepLink
                    )
                )
                val local = Toast.makeText(
                    (second as Context) as Context,
                    ((second as Context) as Context).getString(R.string.video_url_copied),
                    0
                )
                local.show()
                return Unit
            }

            16 -> {
                (target as VmdaModel).setFieldVisible(first as VmdaViewState.QueryField)
                (second as MutableState<Boolean>).value = false
                return Unit
            }

            else -> {
                (first as MutableState<Float>).value = 1f
                (second as MutableState<Float>).value = 0f
                (target as HapticFeedback).performHapticFeedback(HapticFeedbackType.TextHandleMove)
                return Unit
            }
        }
    }
}
