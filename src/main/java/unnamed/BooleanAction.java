/*
 * A no-argument action whose effect depends on variant. Variant 0 calls target as a Function0, but
 * only when flag is true. Every other variant writes flag into target as a MutableState. Both
 * paths return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanAction implements Function0 {
    public final int variant;
    public final boolean flag;
    /**
     * The type of target must match variant: a Function0 for 0 and a MutableState otherwise. A
     * mismatch throws ClassCastException when the action is invoked.
     */
    public final Object target;

    public BooleanAction(boolean flag, Object target, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                boolean enabled = this.flag;
                if (enabled) {
                    ((Function0) this.target).invoke();
                }
                return Unit.INSTANCE;
            default:
                Boolean value = this.flag;
                ((MutableState) this.target).setValue(value);
                return Unit.INSTANCE;
        }
    }
}
