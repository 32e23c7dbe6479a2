package com.pelrafen.an4.ui.camera

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

// libVLC's native player cannot run here. With its package instrumented (robolectric.properties instrumentedPackages
// "org.videolan.libvlc") its library loads are skipped and its native calls answer defaults; the
// track getters answer "no track" (-1), as libVLC does with nothing playing, so the camera screen's
// player view measures itself as it does before a video starts.
@Implements(className = "org.videolan.libvlc.MediaPlayer", isInAndroidSdk = false)
class ShadowVlcMediaPlayer {
    @Implementation
    protected fun nativeGetVideoTrack(): Int = -1

    @Implementation
    protected fun nativeGetAudioTrack(): Int = -1

    @Implementation
    protected fun nativeGetSpuTrack(): Int = -1
}
