/*
 * Runs a Compose effect when remembered and disposes its result when forgotten: onRemembered
 * stores what the effect returns, and onForgotten disposes it and clears the field.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RememberObserver;

import kotlin.jvm.functions.Function1;

public final class DisposableEffectObserver implements RememberObserver {
    public final Function1 effect;
    public DisposableEffectResult result;

    public DisposableEffectObserver(Function1 function1) {
        this.effect = function1;
    }

    /**
     * Nothing to undo here, because onRemembered never ran and result is still null.
     */
    @Override // androidx.compose.runtime.RememberObserver
    public final void onAbandoned() {
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void onForgotten() {
        DisposableEffectResult disposableEffectResult = this.result;
        if (disposableEffectResult != null) {
            disposableEffectResult.dispose();
        }
        // Clearing stops a second onForgotten from disposing the same result twice.
        this.result = null;
    }

    @Override // androidx.compose.runtime.RememberObserver
    public final void onRemembered() {
        this.result = (DisposableEffectResult) this.effect.invoke(EffectsKt.a);
    }
}
