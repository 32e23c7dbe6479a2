/*
 * Matches a candidate address only by equality with one stored InetAddress; the raw addressBytes
 * argument is not consulted.
 */
package unnamed;

import java.net.InetAddress;

public final class InetAddressMatcher extends AddressMatcher {
    public final InetAddress address;

    public InetAddressMatcher(String label, InetAddress inetAddress) {
        super(label);
        this.address = inetAddress;
    }

    @Override
    public final boolean matches(InetAddress inetAddress, byte[] addressBytes) {
        return this.address.equals(inetAddress);
    }
}
