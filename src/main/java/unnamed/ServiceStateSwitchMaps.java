/*
 * Fills an array once, when the class loads, that maps each ServiceState ordinal to a case number
 * from 1 for UNINITIALIZED to 5 for SHUTDOWN. A switch on ServiceState can then branch on the
 * stored number.
 */
package unnamed;

// Ordinal lookup table for switches over ServiceState.
public abstract class ServiceStateSwitchMaps {
    public static final int[] $SwitchMap$unnamed$ServiceState = new int[ServiceState.values().length];

    static {
        // Each entry has its own try, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            $SwitchMap$unnamed$ServiceState[ServiceState.UNINITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$ServiceState[ServiceState.INITIALIZING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$unnamed$ServiceState[ServiceState.INITIALIZING_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$unnamed$ServiceState[ServiceState.INITIALIZED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$unnamed$ServiceState[ServiceState.SHUTDOWN.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
