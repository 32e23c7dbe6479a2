/*
 * A callback bound to one preset entry. When invoked, it reads the entry's key as a preset number
 * and passes it to the PTZ model: mode 0 deletes that preset, and any other mode goes to it. The
 * key must be a Number or the cast throws ClassCastException; the entry's value is never used.
 */
package unnamed;

import com.pelrafen.an4.ui.ptz.PtzModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PresetAction implements Function0 {
    public final int mode;
    public final PtzModel model;
    public final Map.Entry presetEntry;

    public PresetAction(final PtzModel model, final Map.Entry presetEntry, int mode) {
        this.mode = mode;
        this.model = model;
        this.presetEntry = presetEntry;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                final int presetNumber = ((Number) this.presetEntry.getKey()).intValue();
                model.delPreset(presetNumber);
                return Unit.INSTANCE;
            }
            default: {
                final int presetNumber = ((Number) this.presetEntry.getKey()).intValue();
                model.goPreset(presetNumber);
                return Unit.INSTANCE;
            }
        }
    }
}
