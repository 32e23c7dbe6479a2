/*
 * Builds a table from each FrameState ordinal to a case number starting at 1. A switch over
 * FrameState can then branch on these fixed integers. Slots that are never assigned stay 0, and 0
 * matches none of the cases.
 */
package unnamed;

/** Maps {@link FrameState} constants to switch case indices. */
public abstract class FrameStateMapping {
    /**
     * The table is sized by the number of constants in the enum as loaded, so every ordinal has a
     * slot.
     */
    public static final int[] $SwitchMap$unnamed$FrameState = new int[FrameState.values().length];

    static {
        try {
            // Each assignment sits in its own try block. A constant missing at run time raises
            // NoSuchFieldError, which leaves only its own slot at 0 while the rest still fill. For
            // example, PREPARE maps to 1 wherever its ordinal falls.
            $SwitchMap$unnamed$FrameState[FrameState.PREPARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameState[FrameState.LAST_STREAM_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameState[FrameState.LAST_STREAM_ID_BYTES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameState[FrameState.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameState[FrameState.ERROR_BYTES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameState[FrameState.PAYLOAD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameState[FrameState.PAYLOAD_BYTES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
