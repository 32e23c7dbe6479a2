/*
 * Callback that writes one preference chosen by kind and then sets state to true. Kinds 0, 1 and 3
 * take a Boolean for token authentication on direct connections, log collection and camera ID
 * display. Kind 2 takes an Integer period index, and any other kind takes an Integer widget update
 * interval index.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.pelrafen.an4.utils.Prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefsToggleListener implements Function1<Object, Unit> {
    public final Prefs prefs;
    public final MutableState state;
    public final int kind;

    public PrefsToggleListener(Prefs prefs, MutableState state, int kind) {
        this.kind = kind;
        this.prefs = prefs;
        this.state = state;
    }

    @Override
    public final Unit invoke(Object object) {
        switch(kind) {
            case 0: {
                // Unboxing means a null or a wrongly typed value throws before prefs is touched,
                // which leaves state unchanged.
                boolean isChecked = (boolean)object;
                prefs.setUseTokenAuthForDirectConnection(isChecked);
                // state becomes true whatever value was written, including false.
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean isChecked = (boolean)object;
                prefs.setShowCamerasId(isChecked);
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 2: {
                int period = (int)object;
                prefs.setNotificationsPeriodIndex(period);
                state.setValue(true);
                return Unit.INSTANCE;
            }
            default: {
                int interval = (int)object;
                prefs.setWidgetUpdateIntervalIndex(interval);
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean canLog = (boolean)object;
                prefs.setLogsCollectionMode(canLog);
                state.setValue(true);
                return Unit.INSTANCE;
            }
        }
    }
}
