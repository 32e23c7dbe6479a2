/*
 * Holds three untyped arguments and a kind code, and each call to invoke runs the branch chosen by
 * kind, casting first, second and third to the types that branch expects. Kinds 0 to 12 each have
 * their own branch, and any other kind builds a SwipeableState. The branches cover bring-into-view
 * rectangles, certificate chain cleaning, constraint layout, a pending bring-into-view queue,
 * drawer and sheet state, pager and lazy list providers, drawing and node creation. The arguments
 * are read only when invoke runs, so a branch that reads State values sees their values at that
 * moment.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.SwipeableState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.State as ConstraintState
import com.fendetor.appyx.navigation.integration.IntegrationPoint
import com.fendetor.appyx.navigation.integration.NodeFactory
import com.fendetor.appyx.utils.customisations.NodeCustomisationDirectory
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.Result
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.tls.CertificateChainCleaner

// Several unrelated actions share this class; kind selects which one runs.
class ActionLambda4(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The result's type depends on kind: a Rect or null, a certificate list, a new state or
     * provider object, true, or Unit, so each caller must cast to what its kind returns.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val b = first as BringIntoViewResponderNode
            // When the local rect is null the safe call skips the responder, so this branch
            // returns null.
            bringChildIntoViewLocalRect(b, second as LayoutCoordinates, third as Function0<Rect?>)
                ?.let { b.responder.calculateRectForParent(it) }
        }
        1 -> {
            // A pinner without a cleaner, or a clean call that returns null, leaves the input
            // chain in use; third is the hostname passed to clean.
            val cleaner = (first as CertificatePinner).certificateChainCleaner
            var c = second as List<Certificate>
            if (cleaner != null) {
                val list = (cleaner as CertificateChainCleaner).clean(c, third as String)
                if (list != null) {
                    c = list
                }
            }
            // Every certificate is cast, so a chain holding any non-X509 certificate throws
            // ClassCastException.
            c.map { it as X509Certificate }
        }
        2 -> {
            val b = first as List<Measurable>
            for (measurable in b) {
                val parentData = measurable.parentData
                val u = parentData as? LayoutIdConstraint
                if (u != null) {
                    val id = u.ref.id
                    val scope = ConstrainScope(id)
                    u.constrain(scope)
                    // Each constrain block runs on a fresh ConstrainScope keyed by its ref id
                    // before being applied to the shared constraint state.
                    scope.applyTo(second as ConstraintState)
                }
                (third as ConstraintSetHolder).parentDataList.add(u)
            }
            Unit
        }
        3 -> {
            val b = first as ContentInViewNode
            val queue = b.A
            // Entries are taken from the end of the list; each whose bounds are null, or for which
            // b.b(b.E, rect) holds, is removed and its continuation resumed with Unit, and the
            // loop stops at the first entry that fails the check.
            while (queue.a.isNotEmpty()) {
                val rect: Rect? = queue.a.last().currentBounds.invoke()
                if (rect != null && !b.b(b.E, rect)) {
                    break
                }

                queue.a.removeAt(queue.a.size - 1).continuation.resumeWith(Result.success(Unit))
            }

            if (b.D) {
                val rect = b.a()
                // D is cleared only once b.a() gives a non-null rect that passes the same check.
                if (rect != null && b.b(b.E, rect)) b.D = false
            }

            val f = b.calculateScrollDelta(third as BringIntoViewSpec)
            (second as UpdatableAnimationState).value = f
            Unit
        }
        4 -> {
            val d = third as Function1<BottomDrawerValue, Boolean>
            // The drawer state is built from the initial value, the density and the confirm
            // callback held in third.
            BottomDrawerState(first as BottomDrawerValue, second as Density, d)
        }
        5 -> {
            val d = third as Function0<Unit?>
            val c = second as LayoutDirection?
            (first as ContentHolderPopup).updateContent(d, c)
        }
        6 -> {
            val value = (first as State<*>).value as Function4<*, *, *, *, *>
            val value1 = (second as State<*>).value as Function1<*, *>
            // third is invoked on every call and must return a Number, which is truncated to Int.
            val intValue = ((third as Function0<*>).invoke() as Number).toInt()
            PagerIntervalList(intValue, value1, value)
        }
        7 -> {
            val value = (first as State<*>).value as LazyListIntervalContent
            val c = second as LazyListState
            // The key-to-index map covers only the state's nearestRange.
            val map = NearestRangeKeyIndexMap(c.nearestRange, value)
            val d = third as LazyItemScopeImpl
            LazyGridItemProvider(c, value, d, map)
        }
        8 -> {
            val b = first as SheetState
            // Nothing is launched and the completion handler is not attached unless the anchored
            // state approves the move to Hidden.
            if (b.anchoredDraggableState.confirmValueChange(SheetValue.Hidden)) {
                val oc = HideSheetCoroutine(b, null)
                val job = (second as CoroutineScope).launch(block = oc)
                val d = third as Function0<Unit?>
                job.invokeOnCompletion(SheetHideOnFailure(b, d, 0))
            }
        }
        9 -> {
            // This branch returns true whether or not the expand coroutine was launched, and it
            // hands third, not first, to SheetExpander.
            if ((first as SheetState).anchoredDraggableState.confirmValueChange(SheetValue.Expanded)) {
                val d = third as SheetState?
                val vc = SheetExpander(d, null)
                (second as CoroutineScope).launch(block = vc)
            }
            true
        }
        10 -> {
            val d = third as GraphicsLayer?
            (first as NodeCoordinator).drawContainedDrawModifiers(second as Canvas?, d)
        }
        11 -> mutableStateOf(
            rememberNodeCreateNode(
                first as NodeFactory,
                second as NodeCustomisationDirectory,
                third as IntegrationPoint,
                null
            )
        )
        12 -> {
            val cleaner = (first as CertificatePinner).certificateChainCleaner
            // Unlike kind 1, a pinner without a cleaner throws NullPointerException here, and the
            // hostname comes from the address URL.
            cleaner!!.clean((second as Handshake).peerCertificates, (third as Address).url.host)
        }
        else -> {
            val d = third as Function1<Any?, Boolean>
            val c = second as AnimationSpec<Float>
            SwipeableState(first, c, d)
        }
    }

    /**
     * This constructor fixes kind 5 and places direction in second and function in third to match
     * that branch's casts.
     */
    constructor(se: ContentHolderPopup, function: Function0<Unit>, s: String, direction: LayoutDirection) : this(se, direction, function, 5)
}
