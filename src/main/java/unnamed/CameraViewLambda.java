/*
 * Holds the arguments of one CameraView call and replays that call when invoked as a two-argument
 * function with a Composer, so the same camera view can be composed again with the same inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelrafen.an4.ui.camera.CameraViewKt;
import com.pelrafen.an4.utils.players.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraViewLambda
    implements Function2
{
    public final String cameraName;
    public final int changedFlags;
    public final int defaultFlags;
    public final Player.State playerState;
    public final long startTime;
    public final long timestamp;
    public final String url;

    public CameraViewLambda(long timestamp, String cameraName, String url, long startTime, Player.State playerState, int changedFlags, int defaultFlags)
    {
        this.timestamp = timestamp;
        this.cameraName = cameraName;
        this.url = url;
        this.startTime = startTime;
        this.playerState = playerState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // ORs in the lowest bit before passing the stored flags through updateChangedFlags;
        // defaultFlags are passed on unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CameraViewKt.CameraView(timestamp, cameraName, url, startTime, playerState, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
