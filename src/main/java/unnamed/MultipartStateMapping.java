/*
 * Maps each MultipartState ordinal to a case number for switch statements, from FIRST_BOUNDARY at
 * 1 through COMPLETE at 6. Any slot left at 0 matches no case and falls to the default branch.
 */
package unnamed;

/** Maps {@link MultipartState} constants to switch case indices. */
public abstract class MultipartStateMapping {
    /**
     * The table has one slot per enum constant as loaded, so indexing by any ordinal stays within
     * bounds.
     */
    public static final int[] $SwitchMap$unnamed$MultipartState = new int[MultipartState.values().length];

    static {
        try {
            // Separate try blocks ensure that one absent constant does not stop the remaining
            // slots from being filled.
            $SwitchMap$unnamed$MultipartState[MultipartState.FIRST_BOUNDARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MultipartState[MultipartState.HEADERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MultipartState[MultipartState.CONTENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MultipartState[MultipartState.MIDDLE_BOUNDARY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MultipartState[MultipartState.LAST_BOUNDARY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MultipartState[MultipartState.COMPLETE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
