/*
 * Binds a list item to a one-argument click callback, so the pair can be passed where a
 * no-argument function is expected.
 */
package com.pelrafen.an4.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the item to the click callback.
public final class ItemClickAction implements Function0 {
	public final Function1 onClick;
	public final MainState.ListItem item;

	public ItemClickAction(Function1 onClick, MainState.ListItem item) {
		this.onClick = onClick;
		this.item = item;
	}

	@Override
	public final Object invoke() {
		// Invokes the callback with the stored item on each call, discards the callback's result
		// and returns Unit.
		this.onClick.invoke(this.item);
		return Unit.INSTANCE;
	}
}
