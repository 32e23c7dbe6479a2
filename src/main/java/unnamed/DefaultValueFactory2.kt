/*
 * Packs many zero-argument default-value providers into one class: each instance carries a case
 * number, and invoke switches on it to return a constant or a new object, or to throw. The
 * companion creates one shared instance for each case from 0 through 29, so callers can pass a
 * field such as mapFactory wherever a () -> Any? is expected. Each call runs the chosen branch
 * again, so cases that construct objects return a new one every time, even though the factory
 * itself is shared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Shapes
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.text.d
import androidx.compose.ui.unit.dp
import com.fendetor.appyx.navigation.integration.ScreenSize
import com.valentinilk.shimmer.defaultShimmerTheme
import io.ktor.util.generateNonce
import kotlinx.serialization.SerializationException
import kotlin.jvm.internal.Lambda

/**
 * arity is handed to Lambda as the declared parameter count and is always 0 in the companion,
 * while _arity only selects the branch in invoke.
 */
class DefaultValueFactory2(arity: Int, val _arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override operator fun invoke(): Any? = when (_arity) {
        // Cases 0, 3, 4 and 6 all return Unit, and cases 2, 11, 12, 15, 16, 20 and 21 all return
        // null.
        0 -> kotlin.Unit
        1 -> PullToRefreshStateImpl()
        2 -> null
        3 -> kotlin.Unit
        4 -> kotlin.Unit
        5 -> true
        6 -> kotlin.Unit
        7 -> RippleConfiguration()
        8 -> false
        9 -> androidx.compose.material.ripple.a.a
        // Wraps a new, empty LinkedHashMap, so entries keep their insertion order.
        10 -> MapWrapper(LinkedHashMap())
        11 -> null
        12 -> null
        13 -> ScreenSize(0.dp, 0.dp)
        14 -> SelectionRegistrarImpl()
        15 -> null
        16 -> null
        // This branch never returns a value, so every call to serializerErrorFactory throws this
        // SerializationException.
        17 -> throw SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory")
        18 -> Shapes()
        19 -> androidx.compose.material.Shapes()
        20 -> null
        21 -> null
        22 -> true
        // The observer is started before it is returned, so it already tracks snapshot reads, and
        // nothing here stops it.
        23 -> { val observer = SnapshotStateObserver(CompositeLambda.InvokeFunction0); observer.start(); observer }
        24 -> defaultShimmerTheme
        25 -> d
        // Each call generates a fresh nonce, so nonceFactory and nonceFactory2 give a new value on
        // every invocation.
        26 -> generateNonce()
        27 -> generateNonce()
        28 -> 0.dp
        else -> "Mouse.onDragDone"
    }

    companion object {
        @JvmField val unitFactory = DefaultValueFactory2(0, 0)
        @JvmField val pullToRefreshStateFactory = DefaultValueFactory2(0, 1)
        @JvmField val nullFactory = DefaultValueFactory2(0, 2)
        @JvmField val unitFactory2 = DefaultValueFactory2(0, 3)
        @JvmField val unitFactory3 = DefaultValueFactory2(0, 4)
        @JvmField val trueFactory = DefaultValueFactory2(0, 5)
        @JvmField val unitFactory4 = DefaultValueFactory2(0, 6)
        @JvmField val rippleConfigurationFactory = DefaultValueFactory2(0, 7)
        @JvmField val falseFactory = DefaultValueFactory2(0, 8)
        @JvmField val rippleThemeFactory = DefaultValueFactory2(0, 9)
        @JvmField val mapFactory = DefaultValueFactory2(0, 10)
        @JvmField val nullFactory2 = DefaultValueFactory2(0, 11)
        @JvmField val nullFactory3 = DefaultValueFactory2(0, 12)
        @JvmField val screenSizeFactory = DefaultValueFactory2(0, 13)
        @JvmField val selectionRegistrarFactory = DefaultValueFactory2(0, 14)
        @JvmField val nullFactory4 = DefaultValueFactory2(0, 15)
        @JvmField val nullFactory5 = DefaultValueFactory2(0, 16)
        @JvmField val serializerErrorFactory = DefaultValueFactory2(0, 17)
        @JvmField val shapesFactory = DefaultValueFactory2(0, 18)
        @JvmField val materialShapesFactory = DefaultValueFactory2(0, 19)
        @JvmField val nullFactory6 = DefaultValueFactory2(0, 20)
        @JvmField val nullFactory7 = DefaultValueFactory2(0, 21)
        @JvmField val trueFactory2 = DefaultValueFactory2(0, 22)
        @JvmField val snapshotObserverFactory = DefaultValueFactory2(0, 23)
        @JvmField val shimmerThemeFactory = DefaultValueFactory2(0, 24)
        @JvmField val spanStyleFactory = DefaultValueFactory2(0, 25)
        @JvmField val nonceFactory = DefaultValueFactory2(0, 26)
        @JvmField val nonceFactory2 = DefaultValueFactory2(0, 27)
        @JvmField val dpFactory = DefaultValueFactory2(0, 28)
        /**
         * Case 29 has no branch of its own, so it falls to the else arm and returns the fixed
         * string.
         */
        @JvmField val defaultStringFactory = DefaultValueFactory2(0, 29)
    }
}
