/*
 * Supplies a fixed color to Compose as a ColorProducer: invoke returns the stored packed long on
 * every call, and both branches of the kind switch return that same value.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorProducer;

public final class ConstantColorProducer implements ColorProducer {
    public final int kind;
    public final long color;

    @Override // androidx.compose.ui.graphics.ColorProducer
    public final long invoke_0d7_KjU() {
        switch (this.kind) {
            case 0:
                return this.color;
            default:
                return this.color;
        }
    }

    public ConstantColorProducer(int kind, long color) {
        this.kind = kind;
        this.color = color;
    }
}
