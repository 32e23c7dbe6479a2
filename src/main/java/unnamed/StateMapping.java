/*
 * Maps four OperationState constants to case numbers 1 to 4, indexed by ordinal. Each assignment
 * swallows NoSuchFieldError, so a missing constant leaves its slot at 0, which matches no case.
 */
package unnamed;

public abstract class StateMapping {
    public static final int[] $SwitchMap$unnamed$OperationState = new int[OperationState.values().length];

    static {
        try {
            $SwitchMap$unnamed$OperationState[OperationState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OperationState[OperationState.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OperationState[OperationState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$OperationState[OperationState.SUCCEEDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
