/*
 * Packs thirty two-argument functions into one class and picks the behaviour from a kind fixed at
 * construction, while the companion exposes one shared instance per kind for any place that
 * expects an (Any?, Any?) -> Any? function. The kinds cover a nullable serializer lookup, failing
 * a pending DataStore update, snap offsets for a snapper layout, intrinsic-size queries, lists of
 * saveable state, and property setters for vector group and path nodes. The arguments are untyped,
 * so every kind casts them and fails at runtime if it is handed the wrong types.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material.FixedThreshold
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.g0
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.datastore.core.SingleProcessDataStore
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializersForParameters
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * kind never changes after construction, so a given instance always runs the same branch of
 * invoke.
 */
class LambdaDispatcher2(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Any kind outside 0..28, including the companion's 29 and any negative value, falls
        // through to else and sets a path's stroke miter.
        when (this.kind) {
            0 -> {
                // Resolves serializers for the type arguments in arg2 against an empty module,
                // then builds the parametrized serializer for class arg1 and makes it nullable.
                // The result is null when no serializer is found. The !! throws if the parameter
                // lookup itself returns null, and the third argument is built from the same type
                // list.
                return parametrizedSerializerOrNull(
                    arg1 as KClass<Any>,
                    serializersForParameters(
                        EmptySerializersModule(),
                        arg2 as List<KType>,
                        true
                    )!!,
                    ChartDataSupplier(arg2, 15)
                )?.nullable
            }
            // The casts only check the argument types, and this kind always returns null.
            1 -> {
                arg1 as LayoutDirection
                arg2 as Density
                return null
            }
            // For a DataStore Update message, completes its ack with arg2, or with a
            // CancellationException when arg2 is null, so a coroutine awaiting that update resumes
            // with an error instead of waiting forever. Other message types are ignored, and the
            // kind returns Unit.
            2 -> return (arg1 as DataStoreMessage)
                .let { message ->
                    arg2 as Throwable?
                    if (message is SingleProcessDataStore.Message.Update<*>) {
                        message.ack.completeExceptionally(
                            arg2 ?: CancellationException(
                                "DataStore scope was cancelled before updateData could complete"
                            )
                        )
                    }
                }
            3 -> return (arg1 as SnapperLayoutInfo)
                .let { layoutInfo ->
                    arg2 as SnapperLayoutItemInfo
                    // Centers the item in the visible span using integer division. For example,
                    // start 0, end 1000 and item size 200 give 0 + (1000 - 0 - 200) / 2 = 400, and
                    // an odd remainder such as 801 gives 400.
                    layoutInfo.startScrollOffset + (layoutInfo.endScrollOffset - layoutInfo.startScrollOffset - arg2.size) / 2
                }
            4 -> return (arg1 as SnapperLayoutInfo)
                .let { layoutInfo ->
                    arg2 as SnapperLayoutItemInfo
                    // Aligns the item's end with the layout end; for example, end 1000 and size
                    // 200 give 800.
                    layoutInfo.endScrollOffset - arg2.size
                }
            5 -> return (arg1 as SnapperLayoutInfo)
                .let { layoutInfo ->
                    (arg2 as SnapperLayoutItemInfo)
                    // Ignores the item's size and always snaps to the start offset, though the
                    // cast still rejects a wrong argument type.
                    layoutInfo.startScrollOffset
                }
            // Ignores both arguments and builds a new 56 dp FixedThreshold on every call.
            6 -> return FixedThreshold(56.dp)
            // Ignores both arguments and always returns 0f.
            7 -> return 0f
            // Kinds 8 to 15 form identical pairs. Each one asks arg1 for a single intrinsic size,
            // passing arg2 as the width when it wants a height and as the height when it wants a
            // width.
            8 -> return (arg1 as IntrinsicMeasurable)
                .let { measurable ->
                    measurable.maxIntrinsicHeight(width = arg2 as Int)
                }
            9 -> return (arg1 as IntrinsicMeasurable)
                .let { measurable ->
                    measurable.maxIntrinsicHeight(width = arg2 as Int)
                }
            10 -> return (arg1 as IntrinsicMeasurable)
                .let { measurable ->
                    measurable.maxIntrinsicWidth(height = arg2 as Int)
                }
            11 -> return (arg1 as IntrinsicMeasurable)
                .let { measurable ->
                    measurable.maxIntrinsicWidth(height = arg2 as Int)
                }
            12 -> return (arg1 as IntrinsicMeasurable)
                .let { measurable ->
                    measurable.minIntrinsicHeight(width = arg2 as Int)
                }
            13 -> return (arg1 as IntrinsicMeasurable)
                .let { measurable ->
                    measurable.minIntrinsicHeight(width = arg2 as Int)
                }
            14 -> return (arg1 as IntrinsicMeasurable)
                .let { measurable ->
                    measurable.minIntrinsicWidth(height = arg2 as Int)
                }
            15 -> return (arg1 as IntrinsicMeasurable)
                .let { measurable ->
                    measurable.minIntrinsicWidth(height = arg2 as Int)
                }
            // Saves the scroller as [offset, isVertical], and any restore must read the values
            // back in this order. The SaverScope is not used.
            16 -> return (arg1 as SaverScope)
                .let { _ ->
                    (arg2 as TextFieldScrollerPosition)
                    listOf(
                        arg2.offset,
                        arg2.orientation == Orientation.Vertical
                    )
                }
            // Saves arg2's hour, e.intValue and a as a three-item list in that order.
            17 -> return (arg1 as SaverScope)
                .let { _ ->
                    (arg2 as g0)
                    listOf(arg2.hour, arg2.e.intValue, arg2.a)
                }
            18 -> return (arg1 as SaverScope)
                .let { _ ->
                    (arg2 as TopAppBarState)
                    // Saves the height offset limit, the height offset and the content offset in
                    // that order, so all three can be read back by position.
                    listOf(
                        arg2.heightOffsetLimit,
                        arg2.heightOffset,
                        arg2.contentOffset
                    )
                }
            // Kinds 19 to 27 each set one GroupComponent property from arg2 and return Unit; a
            // value of the wrong type fails the cast before the property changes.
            19 -> return (arg1 as GroupComponent)
                .run {
                    // Receiver: androidx.compose.ui.graphics.vector.GroupComponent
                    name = arg2 as String
                }
            20 -> return (arg1 as GroupComponent)
                .run {
                    // Receiver: androidx.compose.ui.graphics.vector.GroupComponent
                    rotation = arg2 as Float
                }
            21 -> return (arg1 as GroupComponent)
                .run {
                    // Receiver: androidx.compose.ui.graphics.vector.GroupComponent
                    pivotX = arg2 as Float
                }
            22 -> return (arg1 as GroupComponent)
                .run {
                    // Receiver: androidx.compose.ui.graphics.vector.GroupComponent
                    pivotY = arg2 as Float
                }
            23 -> return (arg1 as GroupComponent)
                .run {
                    // Receiver: androidx.compose.ui.graphics.vector.GroupComponent
                    scaleX = arg2 as Float
                }
            24 -> return (arg1 as GroupComponent)
                .run {
                    // Receiver: androidx.compose.ui.graphics.vector.GroupComponent
                    scaleY = arg2 as Float
                }
            25 -> return (arg1 as GroupComponent)
                .run {
                    // Receiver: androidx.compose.ui.graphics.vector.GroupComponent
                    translationX = arg2 as Float
                }
            26 -> return (arg1 as GroupComponent)
                .run {
                    // Receiver: androidx.compose.ui.graphics.vector.GroupComponent
                    translationY = arg2 as Float
                }
            27 -> return (arg1 as GroupComponent)
                .run {
                    // Receiver: androidx.compose.ui.graphics.vector.GroupComponent
                    clipPathData = arg2 as List<PathNode>
                }
            // Kind 28 and the else branch do the same for a PathComponent's stroke cap and stroke
            // miter.
            28 -> return (arg1 as PathComponent)
                .run {
                    // Receiver: androidx.compose.ui.graphics.vector.PathComponent
                    strokeLineCap = arg2 as StrokeCap
                }
            else -> return (arg1 as PathComponent)
                .run {
                    // Receiver: androidx.compose.ui.graphics.vector.PathComponent
                    strokeLineMiter = arg2 as Float
                }
        }
    }

    companion object {
        /**
         * An instance holds no state except kind, so one shared instance per kind is enough. Each
         * number must match the invoke branch that its name describes.
         */
        val nullableSerializerLookup: LambdaDispatcher2 = LambdaDispatcher2(0)
        val layoutNullProvider: LambdaDispatcher2 = LambdaDispatcher2(1)
        val completeUpdateExceptionally: LambdaDispatcher2 = LambdaDispatcher2(2)
        val centerSnapOffset: LambdaDispatcher2 = LambdaDispatcher2(3)
        val endSnapOffset: LambdaDispatcher2 = LambdaDispatcher2(4)
        val startSnapOffset: LambdaDispatcher2 = LambdaDispatcher2(5)
        val fixedSwipeThreshold: LambdaDispatcher2 = LambdaDispatcher2(6)
        val zeroResult: LambdaDispatcher2 = LambdaDispatcher2(7)
        val maxIntrinsicHeight: LambdaDispatcher2 = LambdaDispatcher2(8)
        val maxIntrinsicHeightAlt: LambdaDispatcher2 = LambdaDispatcher2(9)
        val maxIntrinsicWidth: LambdaDispatcher2 = LambdaDispatcher2(10)
        val maxIntrinsicWidthAlt: LambdaDispatcher2 = LambdaDispatcher2(11)
        val minIntrinsicHeight: LambdaDispatcher2 = LambdaDispatcher2(12)
        val minIntrinsicHeightAlt: LambdaDispatcher2 = LambdaDispatcher2(13)
        val minIntrinsicWidth: LambdaDispatcher2 = LambdaDispatcher2(14)
        val minIntrinsicWidthAlt: LambdaDispatcher2 = LambdaDispatcher2(15)
        val textFieldScrollerSaver: LambdaDispatcher2 = LambdaDispatcher2(16)
        val hourStateSaver: LambdaDispatcher2 = LambdaDispatcher2(17)
        val topAppBarStateSaver: LambdaDispatcher2 = LambdaDispatcher2(18)
        val setGroupName: LambdaDispatcher2 = LambdaDispatcher2(19)
        val setGroupRotation: LambdaDispatcher2 = LambdaDispatcher2(20)
        val setGroupPivotX: LambdaDispatcher2 = LambdaDispatcher2(21)
        val setGroupPivotY: LambdaDispatcher2 = LambdaDispatcher2(22)
        val setGroupScaleX: LambdaDispatcher2 = LambdaDispatcher2(23)
        val setGroupScaleY: LambdaDispatcher2 = LambdaDispatcher2(24)
        val setGroupTranslationX: LambdaDispatcher2 = LambdaDispatcher2(25)
        val setGroupTranslationY: LambdaDispatcher2 = LambdaDispatcher2(26)
        val setGroupClipPathData: LambdaDispatcher2 = LambdaDispatcher2(27)
        val setPathStrokeLineCap: LambdaDispatcher2 = LambdaDispatcher2(28)
        val setPathStrokeLineMiter: LambdaDispatcher2 = LambdaDispatcher2(29)
    }
}
