/*
 * Maps each WindowEventType ordinal to a fixed case number, 1 to 3, so that code can switch on
 * these stable numbers instead of on ordinals.
 */
package unnamed;

public abstract class EventTypeSwitchMap {
	/**
	 * Sized to the enum's current number of constants. Any constant not set below keeps the value
	 * 0.
	 */
	public static final int[] $SwitchMap$unnamed$WindowEventType = new int[WindowEventType.values().length];

	static {
		try {
			$SwitchMap$unnamed$WindowEventType[WindowEventType.PREPARE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$WindowEventType[WindowEventType.WINDOW_DELTA.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$WindowEventType[WindowEventType.WINDOW_DELTA_BYTES.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
