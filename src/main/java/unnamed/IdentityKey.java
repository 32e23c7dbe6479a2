/*
 * A hash key that compares its target by reference identity, not equals, paired with an int tag,
 * so the same object under two tags gives two distinct keys.
 */
package unnamed;

public final class IdentityKey
{
    public final int tag;
    public final Object target;
    
    public IdentityKey(final Object target, final int tag) {
        this.target = target;
        this.tag = tag;
    }
    
    @Override
    public final boolean equals(final Object o) {
        final boolean sameType = o instanceof IdentityKey;
        boolean result = false;
        if (!sameType) {
            return false;
        }
        final IdentityKey identityKey = (IdentityKey)o;
        if (this.target == identityKey.target && this.tag == identityKey.tag) {
            result = true;
        }
        return result;
    }
    
    @Override
    public final int hashCode() {
        // Combines the identity hash with the tag; identity hash 2 and tag 1 give 2 * 65535 + 1 =
        // 131071, and larger products wrap in int arithmetic.
        return System.identityHashCode(this.target) * 65535 + this.tag;
    }
}
