package unnamed;

import java.net.InetAddress;

/**
 * Matches a single fixed address.
 */
public final class InetAddressMatcher extends AddressMatcher {
    public final InetAddress address;

    public InetAddressMatcher(String str, InetAddress inetAddress) {
        super(str);
        this.address = inetAddress;
    }

    @Override
    public final boolean matches(InetAddress inetAddress, byte[] bArr) {
        // Only equal addresses match. The byte array argument plays no part.
        return this.address.equals(inetAddress);
    }
}
