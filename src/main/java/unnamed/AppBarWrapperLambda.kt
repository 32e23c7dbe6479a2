/*
 * Captures the arguments of one call to a Material bottom app bar, top app bar, drawer sheet or
 * scrollable tab row, so the call can be made again with a new Composer. Each of the five
 * constructors fixes kind and spreads its arguments over the same shared slots. invoke switches on
 * kind, casts each slot back to the type that constructor stored, and forwards the values. A slot
 * read as a type other than the one its constructor stored fails with ClassCastException only when
 * invoke runs, so a constructor and its branch must change together.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.TabRowKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.material.AppBarKt as MaterialAppBarKt

/**
 * Restarts one of several bar or sheet composables; [kind] selects which one,
 * and the untyped slots hold different argument types for each kind.
 */
class AppBarWrapperLambda : Function2<Composer, Int, Unit> {
	/**
	 * 0 and 1 pick the two bottom app bar calls, 2 the top app bar and 3 the drawer sheet. Every
	 * other value falls to the tab row branch, and the tab row constructor sets 4.
	 */
	val kind: Int
	/**
	 * For kinds 0 to 3 this holds the caller's changed flags; for kind 4 it holds the tab index
	 * that goes first to the tab row call.
	 */
	val focusable: Int
	val modifier: Modifier
	val containerColor: Long
	val contentColor: Long
	val elevation: Float
	/**
	 * Holds PaddingValues for kinds 0 and 1, the navigation icon lambda for 2, a Shape for 3 and a
	 * ScrollState for 4.
	 */
	val contentPadding: Any
	val content: Function3<*, *, *, *>
	/**
	 * Holds the floating action button lambda for 0, a BottomAppBarScrollBehavior for 1, the title
	 * lambda for 2, a DrawerPredictiveBackState for 3 and the indicator lambda for 4.
	 */
	val scrollBehavior: Any
	/**
	 * WindowInsets for kinds 0 to 3, the divider lambda for kind 4.
	 */
	val windowInsets: Any
	/**
	 * For kinds 0 to 3 this is the default-argument mask, forwarded unchanged as the last
	 * argument; for kind 4 it holds the changed flags, because the tab row call takes no mask.
	 */
	val dismissOnBackPress: Int

	constructor(
		index: Int,
		modifier: Modifier,
		containerColor: Long,
		contentColor: Long,
		elevation: Float,
		scrollState: ScrollState,
		tabs: Function3<*, *, *, *>,
		indicator: Function2<*, *, *>,
		divider: Function2<*, *, *>,
		changed: Int
	) {
		kind = 4
		focusable = index
		this.modifier = modifier
		this.containerColor = containerColor
		this.contentColor = contentColor
		this.elevation = elevation
		contentPadding = scrollState
		content = tabs
		scrollBehavior = indicator
		windowInsets = divider
		dismissOnBackPress = changed
	}

	/**
	 * The changed value passed in here is not used; the flags come from the values stored at
	 * construction.
	 */
	public override fun invoke(composer: Composer, changed: Int) {
		when (kind) {
			0 -> {
				// OR 1 sets the lowest bit before updateChangedFlags adjusts the stored flags, so
				// stored flags of 6 become 7.
				val flags = updateChangedFlags(focusable or 1)
				AppBarKt.BottomAppBar_Snr_uVM(
					content, modifier, scrollBehavior as Function2<*, *, *>, containerColor, contentColor, elevation,
					contentPadding as PaddingValues, windowInsets as WindowInsets, composer, flags, dismissOnBackPress
				)
			}
			1 -> {
				val flags = updateChangedFlags(focusable or 1)
				AppBarKt.BottomAppBar_e_3WI5M(
					modifier, containerColor, contentColor, elevation, contentPadding as PaddingValues,
					windowInsets as WindowInsets, scrollBehavior as BottomAppBarScrollBehavior, content, composer,
					flags, dismissOnBackPress
				)
			}
			2 -> {
				val flags = updateChangedFlags(focusable or 1)
				MaterialAppBarKt.TopAppBar_Rx1qByU(
					scrollBehavior as Function2<*, *, *>, windowInsets as WindowInsets, modifier,
					contentPadding as Function2<*, *, *>, content, containerColor, contentColor, elevation, composer,
					flags, dismissOnBackPress
				)
			}
			3 -> {
				val flags = updateChangedFlags(focusable or 1)
				NavigationDrawerKt.DrawerSheet_7zSek6w(
					scrollBehavior as DrawerPredictiveBackState, windowInsets as WindowInsets, modifier,
					contentPadding as Shape, containerColor, contentColor, elevation, content, composer, flags,
					dismissOnBackPress
				)
			}
			else -> {
				// In this branch the flags come from dismissOnBackPress, and focusable goes out as
				// the tab index.
				val flags = updateChangedFlags(dismissOnBackPress or 1)
				TabRowKt.`_access$ScrollableTabRowImpl_sKfQg0A`(
					focusable, modifier, containerColor, contentColor, elevation, contentPadding as ScrollState,
					content, scrollBehavior as Function2<*, *, *>, windowInsets as Function2<*, *, *>, composer, flags
				)
			}
		}
	}

	constructor(
		state: DrawerPredictiveBackState,
		insets: WindowInsets,
		modifier: Modifier,
		shape: Shape,
		containerColor: Long,
		contentColor: Long,
		elevation: Float,
		content: Function3<*, *, *, *>,
		changed: Int,
		defaults: Int
	) {
		kind = 3
		scrollBehavior = state
		windowInsets = insets
		this.modifier = modifier
		contentPadding = shape
		this.containerColor = containerColor
		this.contentColor = contentColor
		this.elevation = elevation
		this.content = content
		focusable = changed
		dismissOnBackPress = defaults
	}

	constructor(
		modifier: Modifier,
		containerColor: Long,
		contentColor: Long,
		elevation: Float,
		padding: PaddingValues,
		insets: WindowInsets,
		behavior: BottomAppBarScrollBehavior,
		content: Function3<*, *, *, *>,
		changed: Int,
		defaults: Int
	) {
		kind = 1
		this.modifier = modifier
		this.containerColor = containerColor
		this.contentColor = contentColor
		this.elevation = elevation
		contentPadding = padding
		windowInsets = insets
		scrollBehavior = behavior
		this.content = content
		focusable = changed
		dismissOnBackPress = defaults
	}

	constructor(
		title: Function2<*, *, *>,
		insets: WindowInsets,
		modifier: Modifier,
		navigationIcon: Function2<*, *, *>,
		actions: Function3<*, *, *, *>,
		containerColor: Long,
		contentColor: Long,
		elevation: Float,
		changed: Int,
		defaults: Int
	) {
		kind = 2
		scrollBehavior = title
		windowInsets = insets
		this.modifier = modifier
		contentPadding = navigationIcon
		content = actions
		this.containerColor = containerColor
		this.contentColor = contentColor
		this.elevation = elevation
		focusable = changed
		dismissOnBackPress = defaults
	}

	constructor(
		actions: Function3<*, *, *, *>,
		modifier: Modifier,
		floatingActionButton: Function2<*, *, *>,
		containerColor: Long,
		contentColor: Long,
		elevation: Float,
		padding: PaddingValues,
		insets: WindowInsets,
		changed: Int,
		defaults: Int
	) {
		kind = 0
		content = actions
		this.modifier = modifier
		scrollBehavior = floatingActionButton
		this.containerColor = containerColor
		this.contentColor = contentColor
		this.elevation = elevation
		contentPadding = padding
		windowInsets = insets
		focusable = changed
		dismissOnBackPress = defaults
	}
}
