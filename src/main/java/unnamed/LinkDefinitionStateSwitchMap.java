/*
 * Lookup table that turns each LinkDefinitionState ordinal into a fixed case number from 1 to 6,
 * so switch statements can branch on stable numbers instead of on ordinals.
 */
package unnamed;

public abstract class LinkDefinitionStateSwitchMap {
    /**
     * Sized to the enum's constant count at run time; any slot that is never assigned below stays
     * 0.
     */
    public static final int[] $SwitchMap$unnamed$LinkDefinitionState = new int[LinkDefinitionState.values().length];

    static {
        // Each assignment catches NoSuchFieldError, so a constant missing at run time leaves its
        // slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$unnamed$LinkDefinitionState[LinkDefinitionState.PARAGRAPH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LinkDefinitionState[LinkDefinitionState.START_DEFINITION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LinkDefinitionState[LinkDefinitionState.LABEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LinkDefinitionState[LinkDefinitionState.DESTINATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LinkDefinitionState[LinkDefinitionState.START_TITLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LinkDefinitionState[LinkDefinitionState.TITLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
