/*
 * Passes each observed value to target, whose expected type depends on kind. target must match
 * kind, or the first onChanged throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

import kotlinx.coroutines.channels.ProducerScope;

// Forwards observed values to a state holder or channel, chosen by kind.
public final class ObserverAdapter implements Observer {
    public final int kind;
    public final Object target;

    public ObserverAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                ((StateHolder) target).setValue(object);
                break;
            }
            // trySend does not suspend, so a full or closed channel does not block the observer.
            case 1: {
                ((ProducerScope) target).trySend_JP2dKIU(object);
                break;
            }
            case 2: {
                ((MutableValueHolder) target).setValue(object);
                break;
            }
            // Any kind other than 0, 1 or 2 treats target as a Compose MutableState.
            default: {
                ((MutableState) target).setValue(object);
                break;
            }
        }
    }
}
