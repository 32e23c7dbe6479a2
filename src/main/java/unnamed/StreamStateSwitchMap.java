/*
 * Lookup table from StreamState ordinals to case numbers 1 to 6, in the order OPEN, ISHUTTING,
 * ISHUT, OSHUTTING, OSHUT, CLOSED, for switch statements over StreamState; unlisted constants map
 * to 0.
 */
package unnamed;

public abstract class StreamStateSwitchMap {
    /**
     * One slot per constant, indexed by ordinal.
     */
    public static final int[] $SwitchMap$unnamed$StreamState = new int[StreamState.values().length];

    static {
        // Each assignment is guarded alone, so a constant missing from StreamState at run time
        // leaves only its slot at 0 while the others still fill.
        try {
            $SwitchMap$unnamed$StreamState[StreamState.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$StreamState[StreamState.ISHUTTING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$StreamState[StreamState.ISHUT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$unnamed$StreamState[StreamState.OSHUTTING.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$unnamed$StreamState[StreamState.OSHUT.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$unnamed$StreamState[StreamState.CLOSED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
