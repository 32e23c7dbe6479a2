/*
 * Runs one fixed camera control action on a PtzModel when invoked as a Kotlin Function0, chosen by
 * kind: 0, 2 and 4 stop movement, 1 sets iris to auto, 3 sets focus to auto, and any other value
 * zooms out. Each branch returns Unit.
 */
package unnamed;

import com.pelrafen.an3.api.common.TelemetryDimension;
import com.pelrafen.an4.ui.ptz.PtzModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PtzCommand implements Function0 {
    public final int kind;
    public final PtzModel model;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.model.stopMoving();
                return Unit.INSTANCE;
            case 1:
                this.model.auto(TelemetryDimension.iris);
                return Unit.INSTANCE;
            case 2:
                this.model.stopMoving();
                return Unit.INSTANCE;
            case 3:
                this.model.auto(TelemetryDimension.focus);
                return Unit.INSTANCE;
            case 4:
                this.model.stopMoving();
                return Unit.INSTANCE;
            default:
                this.model.zoomOut();
                return Unit.INSTANCE;
        }
    }

    public PtzCommand(PtzModel ptzModel, int kind) {
        this.kind = kind;
        this.model = ptzModel;
    }
}
