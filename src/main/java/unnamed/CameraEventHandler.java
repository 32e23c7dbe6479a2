/*
 * Turns one Function1 callback into one of two camera actions, picked by a fixed action id. Id 0
 * reads the argument as a number and passes it as a direction to goNeighborCamera. Any other id
 * reads it as an EventItemState and passes its time and duration to onEventClick.
 */
package unnamed;

import com.pelrafen.an4.ui.camera.CameraModel;
import com.pelrafen.an4.ui.event.EventItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraEventHandler implements Function1 {
    public final int actionId;
    public final CameraModel cameraModel;

    public CameraEventHandler(CameraModel cameraModel, int i7) {
        this.actionId = i7;
        this.cameraModel = cameraModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            case 0:
                int direction = ((Number) obj).intValue();
                this.cameraModel.goNeighborCamera(direction);
                return Unit.INSTANCE;
            default:
                EventItemState eventItemState = (EventItemState) obj;
                // A null event gives null for both values, and onEventClick is still called.
                Long unixTime = eventItemState != null ? Long.valueOf(eventItemState.getUnixTime()) : null;
                Long durationSec = eventItemState != null ? Long.valueOf(eventItemState.getDurationSec()) : null;
                this.cameraModel.onEventClick(unixTime, durationSec);
                return Unit.INSTANCE;
        }
    }
}
