/*
 * Abstract address test: subclasses decide a match from the address and its raw bytes, and
 * toString returns the fixed label.
 */
package unnamed;

import java.net.InetAddress;

public abstract class AddressMatcher {
    public final String label;

    public AddressMatcher(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }

    public abstract boolean matches(InetAddress inetAddress, byte[] address);
}
