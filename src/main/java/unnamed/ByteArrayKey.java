/*
 * Wraps a byte array so that it can serve as a hash key with equality by content, caching its hash
 * once at construction.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey
{
	public final byte[] bytes;
	public final int hash;

	public ByteArrayKey(byte[] bytes) {
		// The array is stored as given. If its contents change later, equals sees the new bytes
		// but hashCode still returns the old hash.
		this.hash = Arrays.hashCode(this.bytes = bytes);
	}


	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof ByteArrayKey)) {
			return false;
		}
		ByteArrayKey other = (ByteArrayKey) obj;
		return Arrays.equals(this.bytes, other.bytes);
	}


	@Override
	public final int hashCode() {
		return this.hash;
	}
}
