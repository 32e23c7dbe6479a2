/*
 * No-argument function that replays a stored two-argument function with two fixed ints, boxing
 * them as Integers on each call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParameterizedInvoker implements Function0 {
    public final Function2 action;
    public final int first;
    public final int second;

    public ParameterizedInvoker(int first, int second, Function2 action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Integer firstObj = Integer.valueOf(this.first);
        Integer secondObj = Integer.valueOf(this.second);
        // Whatever the action returns is discarded; invoke always yields Unit.
        this.action.invoke(firstObj, secondObj);
        return Unit.INSTANCE;
    }
}
