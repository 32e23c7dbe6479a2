package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.views.CameraTileDisposable
import com.pelrafen.an4.ui.event.Action
import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.event.EventItemState
import com.pelrafen.an4.ui.event.shareContent
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.MulticamState
import com.pelrafen.an4.ui.multicam.MulticamTilesItems1
import com.pelrafen.an4.ui.multicam.MulticamTilesItems3
import com.pelrafen.an4.ui.multicam.MulticamTilesItems4
import com.pelrafen.an4.ui.ptz.setGesturesFlag
import com.pelrafen.an4.ui.ptz.setGesturesOffset
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.search.face.SearchFaceDisposable
import com.pelrafen.an4.utils.pickers.date.DatePickerState
import com.pelrafen.an4.utils.pickers.date.YearItems3
import com.pelrafen.an4.utils.pickers.date.YearItems4
import com.pelrafen.an4.utils.players.Player
import `j$`.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

// The mode selects which of the bundled callbacks this instance runs.
class FaceSearchAction(
    val first: Any?,
    val third: Any?,
    val second: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val mode: Int,
): Function1<Any?, Any?> {

    constructor(
        faceModel: FaceModel,
        cameraId: String,
        faceImage: String,
        coroutineScope: CoroutineScope,
        sheetState: SheetState,
    ) : this(faceModel, faceImage, cameraId, coroutineScope, sheetState, 6)

    override fun invoke(p1: Any?): Any? {
        return when (this.mode) {
            0 -> {
                val disposableEffectScope = p1 as DisposableEffectScope
                val lifecycleObserver = LifecycleDispatchObserver(
                    1,
                    second as String,
                    third as CameraModel,
                    fourth as Player.State,
                    fifth as Boolean
                ).also {
                    (first as LifecycleOwner).lifecycle.addObserver(it)
                }

                CameraTileDisposable(
                    third as CameraModel,
                    first as LifecycleOwner,
                    lifecycleObserver
                )
            }

            1 -> {
                val lazyGridScope = p1 as LazyGridScope
                val range = first as IntRange
                val rangeList = range.toList()
                val rangeSize = rangeList.size
                val range3 = YearItems3(rangeList)
                val range4 = YearItems4(
                    rangeList,
                    third as DatePickerState,
                    second as CoroutineScope,
                    fourth as PagerState,
                    fifth as LocalDate
                )

                lazyGridScope.items(
                    count = rangeSize,
                    key = null,
                    span = null,
                    contentType = range3,
                    itemContent = composableLambdaInstance(1229287273, true, range4) as @Composable LazyGridItemScope.(Int) -> Unit
                )
            }

            3 -> {
                val action = p1 as Action
                if ((first as (Action, AlarmEvent) -> Boolean)(action, third as AlarmEvent)) {
                    true
                } else {
                    if (action is Action.Share) {
                        (second as Context).shareContent(fourth as EventItemState)
                        true
                    } else {
                        (fifth as EventItemModel).onAction(action)
                        false
                    }
                }
            }

            4 -> {
                val lazyGridScope = p1 as LazyGridScope
                val snapshotList = first as SnapshotStateList<Any?>
                val comparator = CameraComparatorFactory(12)
                val items1 = MulticamTilesItems1(comparator, snapshotList)
                val items3 = MulticamTilesItems3(snapshotList)
                val items4 = MulticamTilesItems4(
                    snapshotList,
                    third as List<Any?>,
                    second as MulticamState,
                    fourth as LazyGridState,
                    fifth as MulticamModel
                )

                lazyGridScope.items(
                    count = snapshotList.size,
                    key = items1,
                    span = null,
                    contentType = items3,
                    itemContent = composableLambdaInstance(1229287273, true, items4) as @Composable LazyGridItemScope.(Int) -> Unit
                )
            }

            5 -> {
                val offset = p1 as Offset
                (fourth as MutableState<Offset?>).setGesturesOffset(offset)
                (fifth as MutableState<Boolean>).setGesturesFlag(true)
                (first as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
                val pointerScope = second as PointerInputScope
                (third as (Float, Float) -> Unit).invoke(
                    offset.x / pointerScope.size.width,
                    offset.y / pointerScope.size.height
                )
            }

            else -> {
                val faceModel = first as FaceModel
                faceModel.init()
                val cameraId = second as String
                if (cameraId.isNotEmpty()) {
                    faceModel.setCameraId(cameraId)
                }
                val faceUrl = third as String
                if (faceUrl.isNotEmpty()) {
                    try {
                        val byteArray = Base64.decode(faceUrl, 2)
                        faceModel.setFaceImage(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size))
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                val coroutineScope = fourth as CoroutineScope
                val sheetState = fifth as SheetState
                coroutineScope.launch {
                    sheetState.show()
                }
                SearchFaceDisposable()
            }
        }
    }
}
