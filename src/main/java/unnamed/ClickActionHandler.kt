/*
 * Dispatches one click action picked by code, casting the generic owner and params to whatever
 * that branch needs. Callers must pass arguments of the matching types, or the casts throw. The
 * secondary constructors only reorder arguments into the primary slots. Any code other than 0, 2,
 * 3, 4 or 5 runs the camera branch.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.PermissionChecker
import com.pelrafen.an3.model.Sorting
import com.pelrafen.an3.utils.BitmapUtils
import com.pelrafen.an4.ui.barcode.BarcodeModel
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.ui.search.face.ComposeFileProvider
import com.pelrafen.an4.ui.utils.OverflowMenuScope
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.RateAppManager
import com.pelrafen.an4.utils.players.Player
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

// Runs one of several click actions, selected by [code], on the captured values
class ClickActionHandler(
    private val owner: Any?,
    private val param1: Any?,
    private val param2: Any?,
    private val param3: Any?,
    private val param4: Any?,
    private val code: Int,
) : () -> Unit {

  /**
   * Maps reviewManager to owner, reviewShown to param1, context to param2, reviewInfo to param3
   * and rateAppManager to param4, and fixes code to 5.
   */
  constructor(
      reviewManager: ReviewManager,
      context: Context,
      reviewInfo: ReviewInfo?,
      rateAppManager: RateAppManager,
      reviewShown: MutableState<*>,
  ) : this(reviewManager, reviewShown, context, reviewInfo, rateAppManager, 5)

  /**
   * Moves the two MutableState arguments into param1 and param2 while param3 and param4 keep their
   * names.
   */
  constructor(
      owner: Any?,
      param3: Any?,
      param4: Any?,
      param1: MutableState<*>,
      param2: MutableState<*>,
      code: Int,
  ) : this(owner, param1, param2, param3, param4, code)

  override fun invoke() {
    when (code) {
      0 -> {
        // Accept the scanned barcode together with its picture
        val bitmap = (param1 as MutableState<Bitmap?>).value!!
        val imageBase64 = BitmapUtils.bitmapToBase64String(bitmap)
        val comment = (param2 as MutableState<String>).value
        val codes = (param3 as MutableState<String>).value
        (owner as BarcodeModel).accept(comment, imageBase64, codes)
        param4 as MutableState<Boolean>
        // The flag is reset only after the barcode has been accepted.
        param4.value = false
      }

      2 -> {
        // Manual sorting is only available inside a group
        owner as MulticamState
        // A null current group yields an empty id through orEmpty and takes the else branch.
        val groupId = owner.currentGroup?.id().orEmpty()
        if (groupId.isNotEmpty()) {
          param2 as MutableState<Boolean>
          param2.value = true
          param3 as MulticamModel
          param3.sortBy(Sorting.Cameras.Manual)
        } else {
          param1 as MutableState<Boolean>
          param1.value = true
        }
        param4 as OverflowMenuScope
        // The overflow menu is hidden in both branches.
        param4.hideOverflowMenu()
      }

      3 -> {
        param1 as MutableState<Player.Method>
        val value = param1.value
        // The boolean from param2 is passed only when param3 is non-null; otherwise the callback
        // gets null whatever param2 holds.
        val onHoldValue = if ((param3 as Boolean?) != null) {
          (param2 as MutableState<Boolean>).value
        } else {
          null
        }
        owner as (Player.Method, Boolean?) -> Unit
        owner(value, onHoldValue)
        param4 as () -> Unit
        // param4 runs after the owner callback has been given the method.
        param4()
      }

      4 -> {
        // Copy the push token to the clipboard
        owner as ClipboardManager
        val settings = param1 as Prefs
        param2 as CoroutineScope
        param3 as SnackbarHostState
        param4 as Context
        val text = AnnotatedString(settings.pushToken)
        owner.setText(text)
        // The clipboard is set synchronously before the snackbar coroutine starts.
        Timber.w("FCM device id copied")
        val shareLambda = ShareSnackbarLambda(
          snackbarState = param3,
          context = param4,
          settings = settings,
        )
        // ShareSnackbarLambda runs in the given coroutine scope with the snackbar state, context
        // and prefs.
        param2.launch(block = shareLambda)
      }

      5 -> {
        param2 as Activity
        // The !! throws if no review info has been obtained yet.
        val reviewInfo = (param3 as ReviewInfo?)!!
        owner as ReviewManager
        owner.launchReviewFlow(param2, reviewInfo)
        param4 as RateAppManager
        param4.onReviewRequested()
        param1 as MutableState<Boolean>
        // The flag is cleared after the review flow is launched and reported to RateAppManager.
        param1.value = false
      }

      else -> {
        // Take a photo, asking for the camera permission first if needed
        param1 as MutableState<Boolean>
        param1.value = false
        owner as Context
        val uri = ComposeFileProvider.getImageUri(owner)
        param2 as MutableState<Uri?>
        // The URI is stored before any launch, so a later result handler can read where the photo
        // goes.
        param2.value = uri
        val permissionState =
          PermissionChecker.checkSelfPermission(owner, Manifest.permission.CAMERA)
        // With the permission granted, capture starts at once; otherwise only the permission
        // request is launched here.
        if (permissionState == PermissionChecker.PERMISSION_GRANTED) {
          param3 as ManagedActivityResultLauncher<Uri, Boolean>
          param3.launch(uri)
        } else {
          param4 as ManagedActivityResultLauncher<String, Boolean>
          param4.launch(Manifest.permission.CAMERA)
        }
      }
    }
  }
}
