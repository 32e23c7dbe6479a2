/*
 * Maps each VisibilityState ordinal to a fixed case number, 1 to 4, so that code can switch on
 * stable numbers.
 */
package unnamed;

public abstract class VisibilitySwitchMap {

	/**
	 * Sized to the enum's current number of constants, and entries that are not set stay 0.
	 */
	public static final int[] $SwitchMap$unnamed$VisibilityState = new int[VisibilityState.values().length];

	static {
		// Each assignment is guarded on its own, so a constant missing at run time leaves only its
		// own entry at 0 and the others still fill.
		try {
			$SwitchMap$unnamed$VisibilityState[VisibilityState.GONE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$VisibilityState[VisibilityState.INVISIBLE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$VisibilityState[VisibilityState.REMOVED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$VisibilityState[VisibilityState.VISIBLE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
