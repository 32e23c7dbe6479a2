/*
 * Builds many small single-argument functions from one class, choosing the behaviour by the
 * integer fixed at construction. Each case casts its argument to the type it expects, so a
 * mismatched input throws ClassCastException. The cases cover layout values, Compose offset and
 * vector conversion, LayoutNode semantics checks, iterators, serializer lookup, an http4k error
 * response and DataStore corruption fallbacks. Instances hold no state beyond that integer, so the
 * shared companion instances can be reused freely.
 */
package unnamed

import android.util.Log
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.PreferencesFactory
import com.google.firebase.sessions.ProcessDetailsProvider
import kotlin.collections.IndexedValue
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import org.http4k.core.Response
import org.http4k.core.Status
import org.http4k.lens.LensFailure

@OptIn(InternalSerializationApi::class)
class CompositeLambda(private val arity: Int) : (Any?) -> Any? {
    /**
     * Any integer outside 0..27, such as the 28 and 29 used by the last two companion instances,
     * reaches else and returns Unit.
     */
    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> (p1 as LayoutInfoHolder).value
        1 -> (p1 as LayoutInfoHolder).bounds.height
        2 -> ScrollState((p1 as Number).toInt())
        3 -> {
            (p1 as SemanticsPropertyReceiver).selectableGroup()
        }
        4 -> {
            val offset = p1 as Offset
            // An unspecified offset carries no usable x and y, so it is not converted
            // component-wise and maps to a fixed vector instead.
            if (offset.isSpecified) AnimationVector2D(offset.x, offset.y) else SelectionMagnifierKt.a
        }
        // Inverse of case 4 for specified offsets: v1 becomes x and v2 becomes y.
        5 -> with(p1 as AnimationVector2D) { Offset(v1, v2) }
        6 -> {
            SelectionRegistrarImpl((p1 as Number).toLong())
        }
        7 -> {}
        // Both integers share one check; a node without collapsed semantics yields false rather
        // than throwing.
        8, 9 -> {
            val collapsedSemantics = (p1 as LayoutNode).collapsedSemantics
            collapsedSemantics != null && collapsedSemantics.isMergingSemanticsOfDescendants
        }
        // True only when the node's modifier chain contains a node of the kind built from mask 8.
        10 -> (p1 as LayoutNode).nodes.has(
            type = NodeKind<Any>(8)
        )
        11 -> (p1 as Sequence<*>).iterator()
        12 -> (p1 as Iterable<*>).iterator()
        13 -> {
            p1
        }
        14 -> {
            p1
        }
        15 -> {
            (p1 as IndexedValue<*>).value
        }
        16 -> {
            p1 == null
        }
        17, 18 -> {}
        19 -> {
            (p1 as KClass<Any>).serializerOrNull()
        }
        // Yields null when the class has no serializer; otherwise it wraps the serializer so it
        // also accepts null values.
        20 -> {
            val serializerOrNull = (p1 as KClass<Any>).serializerOrNull()
            if (serializerOrNull != null) {
                serializerOrNull.nullable
            } else {
                null
            }
        }
        // The failures become the reason phrase of a 400 response; two failures "a" and "b" give
        // the description "a; b".
        21 -> {
            Response(
                Status.BAD_REQUEST.description(
                    (p1 as LensFailure).failures.joinToString(
                        separator = "; "
                    )
                )
            )
        }
        22 -> {
            Log.w(
                "FirebaseSessionsRepo",
                "CorruptionException in sessions DataStore in " + ProcessDetailsProvider.processName + ".",
                p1 as CorruptionException
            )
            // Logs the corruption and returns empty preferences as the replacement value, so
            // reading can continue with no stored data.
            PreferencesFactory.createEmpty()
        }
        23 -> {
            Log.w(
                "SessionsSettings",
                "CorruptionException in settings DataStore in " + ProcessDetailsProvider.processName + ".",
                p1 as CorruptionException
            )
            PreferencesFactory.createEmpty()
        }
        // Only the second element is kept; a second element that is not a ViewInfoNode throws.
        24 -> {
            (p1 as Pair<*, *>).second as ViewInfoNode
        }
        25 -> {
            (p1 as Function0<*>).invoke()
            Unit
        }
        26 -> {
            true
        }
        27 -> {
            Float.MAX_VALUE
        }
        else -> {}
    }

    /**
     * One shared instance per integer; since each instance is stateless, callers reuse these
     * instead of allocating new ones.
     */
    companion object {
        @JvmField
        val ExtractValue = CompositeLambda(0)

        @JvmField
        val MeasureHeight = CompositeLambda(1)

        @JvmField
        val CreateScrollState = CompositeLambda(2)

        @JvmField
        val SelectableGroupApply = CompositeLambda(3)

        @JvmField
        val OffsetToVector = CompositeLambda(4)

        @JvmField
        val VectorToOffset = CompositeLambda(5)

        @JvmField
        val CreateSelectionRegistrar = CompositeLambda(6)

        @JvmField
        val IgnoreThrowable = CompositeLambda(7)

        @JvmField
        val CollapsedMergeCheck = CompositeLambda(8)

        @JvmField
        val CollapsedMergeProbe = CompositeLambda(9)

        @JvmField
        val HasNodeOfKind = CompositeLambda(10)

        @JvmField
        val SequenceIterator = CompositeLambda(11)

        @JvmField
        val IterableIterator = CompositeLambda(12)

        @JvmField
        val PassThroughA = CompositeLambda(13)

        @JvmField
        val PassThroughB = CompositeLambda(14)

        @JvmField
        val IndexedValueUnwrap = CompositeLambda(15)

        @JvmField
        val IsNullCheck = CompositeLambda(16)

        @JvmField
        val NullSerializerDescriptorA = CompositeLambda(17)

        @JvmField
        val NullSerializerDescriptorB = CompositeLambda(18)

        @JvmField
        val SerializerOrNull = CompositeLambda(19)

        @JvmField
        val NullableSerializerOrNull = CompositeLambda(20)

        @JvmField
        val LensFailureResponse = CompositeLambda(21)

        @JvmField
        val CorruptionPreferencesLog = CompositeLambda(22)

        @JvmField
        val CorruptionSettingsLog = CompositeLambda(23)

        @JvmField
        val PairSecondComponent = CompositeLambda(24)

        @JvmField
        val InvokeFunction0 = CompositeLambda(25)

        @JvmField
        val SheetAlwaysTrue = CompositeLambda(26)

        @JvmField
        val SnapperMaxFloat = CompositeLambda(27)

        @JvmField
        val SnapshotSetIgnore = CompositeLambda(28)

        @JvmField
        val SnapshotSetIgnoreAlt = CompositeLambda(29)
    }
}
