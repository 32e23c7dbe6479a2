/*
 * Static helpers that read a Compose LongState in boxed, generic or primitive form.
 */
package unnamed;

import androidx.compose.runtime.LongState;

public abstract class LongStateUtil {

	public static Long getLongValue(LongState state) {
		// The long returned by the state is boxed into a Long.
		return state.getLongValue();
	}

	public static Object getValueObject(LongState state) {
		return state.getValue_2();
	}

	public static long getPrimitiveLong(LongState state) {
		// Unboxes the Long from getLongValue, so it gives the same number as a primitive.
		return getLongValue(state).longValue();
	}
}
