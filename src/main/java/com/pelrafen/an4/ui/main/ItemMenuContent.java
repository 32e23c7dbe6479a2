/*
 * Renders a list item's "more" control in Compose: a horizontal-dots icon followed by a
 * DropdownMenu whose visibility follows a shared MutableState. The same state, the item and the
 * three lists are passed on to ListItemMenuContent, which draws the menu body.
 */
package com.pelrafen.an4.ui.main;

import androidx.compose.material.icons.rounded.MoreHorizKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.pelrafen.an4.ui.utils.theme.IconsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ClickHandler;

// Content of the list item's "more" button: the icon plus its dropdown menu.
public final class ItemMenuContent implements Function2 {
	public final MutableState expanded;

	public final List items;

	public final List actions;

	public final MainState.ListItem item;

	public final List options;

	public ItemMenuContent(MutableState mutableState, MainState.ListItem item, List items, List actions, List options) {
		this.expanded = mutableState;
		this.items = items;
		this.actions = actions;
		this.item = item;
		this.options = options;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		final Composer composer = (Composer) p1;
		final int $changed = ((Number) p2).intValue();
		// Skips this body when the change flags mark the inputs unchanged and the composer allows
		// skipping. Otherwise the icon and menu are emitted again.
		if (($changed & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-527884441, $changed, -1, "com.pelrafen.an4.ui.main.ListItemView.<anonymous>.<anonymous>.<anonymous> (views.kt:517)");
			}

			IconKt.Icon_ww6aTOc(MoreHorizKt.getMoreHoriz(IconsKt.getIconz()), null, null, 0L, composer, 48, 12);
			final MutableState mutableState = this.expanded;
			// Reading the state's value here subscribes this lambda to it, so changing the state
			// recomposes the menu open or closed.
			final boolean expanded = (Boolean) mutableState.getValue();
			composer.startReplaceGroup(-1759717030);
			// The dismiss callback is created only when no value is remembered yet, then stored in
			// the composition. Later passes reuse the same object, which is built around the same
			// MutableState.
			Object onDismiss = composer.rememberedValue();
			if (onDismiss == Composer.Companion.getEmpty()) {
				onDismiss = new ClickHandler(mutableState, 0);
				composer.updateRememberedValue(onDismiss);
			}

			composer.endReplaceGroup();
			// The menu content lambda is remembered under a fixed key and receives the current
			// state, item and lists on each pass.
			AndroidMenu_androidKt.DropdownMenu_IlH_yew(expanded, (Function0) onDismiss, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null, (Function3) ComposableLambdaKt.rememberComposableLambda(531207500, true, new ListItemMenuContent(this.expanded, this.item, this.items, this.actions, this.options), composer, 54), composer, 48, 48, 2044);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}

		return Unit.INSTANCE;
	}
}
