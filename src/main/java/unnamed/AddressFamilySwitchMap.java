/*
 * Switch lookup table over AddressFamily ordinals: INET's slot holds 1 and INET6's holds 2. A
 * constant missing at run time leaves its slot at 0, which falls to a switch's default branch.
 */
package unnamed;

public abstract class AddressFamilySwitchMap {
    public static final int[] $SwitchMap$unnamed$AddressFamily = new int[AddressFamily.values().length];

    static {
        try {
            $SwitchMap$unnamed$AddressFamily[AddressFamily.INET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$AddressFamily[AddressFamily.INET6.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
