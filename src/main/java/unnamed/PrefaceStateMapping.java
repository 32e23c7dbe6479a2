/*
 * Maps PrefaceState ordinals to case numbers 1 to 3 for switches. Slots for any other constant
 * stay 0 and fall to the default branch.
 */
package unnamed;

/** Maps {@link PrefaceState} constants to switch case indices. */
public abstract class PrefaceStateMapping {
    public static final int[] $SwitchMap$unnamed$PrefaceState = new int[PrefaceState.values().length];

    static {
        try {
            // Each try block catches its own NoSuchFieldError, so one absent constant leaves only
            // its own slot at 0.
            $SwitchMap$unnamed$PrefaceState[PrefaceState.PREFACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PrefaceState[PrefaceState.SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PrefaceState[PrefaceState.FRAMES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
