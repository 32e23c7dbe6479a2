/*
 * Adds or strips a fixed affix around property names for Jackson's name transformation. Variant 0
 * treats the affix as a prefix and any other variant treats it as a suffix. transform attaches the
 * affix, reverse removes it, and toString labels which mode is in use.
 */
package unnamed;

import com.fasterxml.jackson.databind.util.NameTransformer;

public final class AffixNameTransformer extends NameTransformer {
    public final String affix;
    /**
     * 0 selects prefix mode; every other value, including negatives, selects suffix mode.
     */
    public final int variant;

    public AffixNameTransformer(String affix, int variant) {
        this.variant = variant;
        this.affix = affix;
    }

    @Override
    public final String reverse(String transformed) {
        // Returns null when the name lacks the affix, so a name that was never transformed cannot
        // be reversed. For example, prefix "x_" on "x_id" gives "id", but on "id" it gives null.
        switch (this.variant) {
            case 0:
                String prefix = this.affix;
                if (transformed.startsWith(prefix)) {
                    return transformed.substring(prefix.length());
                }
                return null;
            default:
                String suffix = this.affix;
                if (transformed.endsWith(suffix)) {
                    return transformed.substring(0, transformed.length() - suffix.length());
                }
                return null;
        }
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 0:
                return StringBuilderUtils.appendToString(new StringBuilder("[PrefixTransformer('"), this.affix, "')]");
            default:
                return StringBuilderUtils.appendToString(new StringBuilder("[SuffixTransformer('"), this.affix, "')]");
        }
    }

    @Override
    public final String transform(String name) {
        switch (this.variant) {
            case 0:
                return StringBuilderUtils.appendToString(new StringBuilder(), this.affix, name);
            default:
                StringBuilder builder = CoroutineScopeHelper.newBuilder(name);
                builder.append(this.affix);
                return builder.toString();
        }
    }
}
