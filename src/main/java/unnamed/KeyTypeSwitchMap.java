/*
 * Maps KeyType ordinals to switch case numbers: RSA to 1, EC to 2, and every other constant to 0.
 */
package unnamed;

public abstract class KeyTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$KeyType = new int[KeyType.values().length];

    static {
        try {
            $SwitchMap$unnamed$KeyType[KeyType.RSA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$KeyType[KeyType.EC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
