/*
 * Maps LifecycleState ordinals to case numbers 1 to 3 for switch statements; unlisted constants
 * stay 0.
 */
package unnamed;

public abstract class LifecycleSwitchMap {
    /**
     * Sized from values(), so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$unnamed$LifecycleState = new int[LifecycleState.values().length];

    static {
        try {
            // Guarded alone, so a constant missing at run time leaves only its own slot 0.
            $SwitchMap$unnamed$LifecycleState[LifecycleState.CONFIGURED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$LifecycleState[LifecycleState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$LifecycleState[LifecycleState.RELEASED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
