/*
 * Matches an address against a network given as a base address and prefix length by comparing the
 * whole prefix bytes, then the masked leading bits of the next byte.
 */
package unnamed;

import java.net.InetAddress;

/**
 * For cidr 20 on a four-byte address, fullByteCount is 2, there are 4 partial bits, and mask is
 * (0xFF00 >> 4) & 0xFF = 0xF0. A multiple of 8 gives mask 0, so only whole bytes are compared. The
 * constructor rejects prefixes longer than the address and any nonzero bits after the prefix. An
 * address of a different length never matches.
 */
public final class CidrAddressMatcher extends AddressMatcher { public final byte[] addressBytes; public final int fullByteCount; public final int mask; public final int maskedNetwork; public CidrAddressMatcher(String address, InetAddress addr, int cidr) { super(address); addressBytes = addr.getAddress(); fullByteCount = cidr / 8; int partialByteBits = cidr % 8; mask = (0xFF00 >> partialByteBits) & 0xFF; maskedNetwork = (mask == 0 ? 0 : (addressBytes[fullByteCount] & mask)); if (cidr > addressBytes.length * 8) { throw new IllegalArgumentException("CIDR too large: " + address); } if (mask != 0) { if ((addressBytes[fullByteCount] & 0xFF) != maskedNetwork) { throw new IllegalArgumentException("CIDR bits non zero: " + address); } } for (int i = fullByteCount + (mask != 0 ? 1 : 0); i < addressBytes.length; i++) { if (addressBytes[i] != 0) { throw new IllegalArgumentException("CIDR bits non zero: " + address); } } } @Override public final boolean matches(InetAddress addr, byte[] address) { if (address.length != addressBytes.length) { return false; } for (int i = 0; i < fullByteCount; i++) { if (addressBytes[i] != address[i]) { return false; } } return mask == 0 || (mask & address[fullByteCount]) == maskedNetwork; } }
