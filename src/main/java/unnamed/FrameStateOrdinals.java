/*
 * Maps the ordinal of each FrameParserState constant to a case number from 1 to 6 for switch
 * statements, so the slot for PREPARE holds 1 and the slot for PADDING holds 6.
 */
package unnamed;

public abstract class FrameStateOrdinals {
    /**
     * The array is sized to the enum's constant count, and slots for constants not listed stay 0.
     */
    public static final int[] $SwitchMap$unnamed$FrameParserState = new int[FrameParserState.values().length];

    static {
        // Each assignment is guarded separately, so a constant absent at run time leaves its slot
        // 0 instead of failing class initialization.
        try {
            $SwitchMap$unnamed$FrameParserState[FrameParserState.PREPARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameParserState[FrameParserState.PADDING_LENGTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameParserState[FrameParserState.STREAM_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameParserState[FrameParserState.STREAM_ID_BYTES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameParserState[FrameParserState.HEADERS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$FrameParserState[FrameParserState.PADDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
