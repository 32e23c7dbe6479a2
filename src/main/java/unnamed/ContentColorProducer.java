/*
 * Produces a packed color on demand and picks its source by kind: kind 0 resolves a ripple color
 * with fallbacks, and every other kind reads the color stored in a ColorValueHolder.
 */
package unnamed;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

public final class ContentColorProducer implements ColorProducer {
    public final int kind;
    public final Object source;

    public ContentColorProducer(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // androidx.compose.ui.graphics.ColorProducer
    public final long invoke_0d7_KjU() {
        switch (this.kind) {
            case 0: {
                // Kind 0 requires source to be a RippleNode; any other object fails here with
                // ClassCastException.
                RippleNode node = (RippleNode) this.source;
                long invoke_0d7_KjU = node.colorProducer.invoke_0d7_KjU();
                // 16L is the packed value of Color.Unspecified
                if (invoke_0d7_KjU == 16L) {
                    // Fallback order when the node's producer gives no color: a ripple
                    // configuration with its own specified color wins; a missing configuration, or
                    // one whose color is also 16L, falls to the current content color.
                    RippleConfiguration rippleConfiguration = CompositionLocalConsumerModifierNodeKt.currentValueOf(node, RippleKt.getLocalRippleConfiguration());
                    if (rippleConfiguration != null && rippleConfiguration.getColor_0d7_KjU() != 16L) {
                        invoke_0d7_KjU = rippleConfiguration.getColor_0d7_KjU();
                    } else {
                        invoke_0d7_KjU = CompositionLocalConsumerModifierNodeKt.currentValueOf(node, ContentColorKt.getLocalContentColor()).unbox_impl();
                    }
                }
                return invoke_0d7_KjU;
            }
            default:
                return ((ColorValueHolder) this.source).color;
        }
    }
}
