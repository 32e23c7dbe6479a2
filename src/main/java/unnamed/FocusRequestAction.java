/*
 * A no-argument action that asks the captured FocusRequester for focus and returns Unit.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusRequestAction implements Function0 {
    public final int variant;
    public final FocusRequester focusRequester;

    public FocusRequestAction(FocusRequester focusRequester, int variant) {
        this.variant = variant;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same requestFocus call, so any variant value, including unknown
        // ones, behaves identically.
        switch (this.variant) {
            case 0:
                this.focusRequester.requestFocus();
                return Unit.INSTANCE;
            default:
                this.focusRequester.requestFocus();
                return Unit.INSTANCE;
        }
    }
}
