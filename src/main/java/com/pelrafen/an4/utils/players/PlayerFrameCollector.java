/*
 * Feeds BitmapVideoFrame values into a PlayerMJPEG. Each frame is displayed, and the first frame
 * seen while the player is not in targetState switches it to that state, signals onVideoStart and
 * caches a snapshot.
 */
package com.pelrafen.an4.utils.players;

import android.graphics.Bitmap;

import com.pelrafen.an4.utils.mjpeg.BitmapVideoFrame;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PlayerFrameCollector implements FlowCollector {
    public final PlayerMJPEG player;
    public final Player.State targetState;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        BitmapVideoFrame bitmapVideoFrame = (BitmapVideoFrame) value;
        this.player.showVideoFrame(bitmapVideoFrame);
        // Later frames find the state already set and are only displayed, so the start work runs
        // once per state change.
        if (this.player.getState() != this.targetState) {
            this.player.setState(this.targetState);
            this.player.onVideoStart();
            // The first frame after the state change becomes the cached snapshot
            Bitmap bitmap = this.player.getLastFrame().getBitmap();
            if (bitmap != null) {
                this.player.getSnapshotCache().put(this.player.getSnapshotCacheKey(), bitmap);
            }
        }
        return Unit.INSTANCE;
    }

    public PlayerFrameCollector(PlayerMJPEG playerMJPEG, Player.State state) {
        this.player = playerMJPEG;
        this.targetState = state;
    }
}
