/*
 * Static helpers that each take an AudioSink; every one except getAudioOffloadSupport has an empty
 * body and returns nothing, so calling them leaves the sink and their other arguments untouched.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import androidx.media3.common.Format;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.audio.AudioOffloadSupport;
import androidx.media3.exoplayer.audio.AudioSink;

public abstract class AudioSinkDelegates {

  public static void setPlayerId(AudioSink audioSink, PlayerId playerId) {}

  public static void setClock(AudioSink audioSink, Clock clock) {}

  public static void setPreferredDevice(AudioSink audioSink, AudioDeviceInfo audioDeviceInfo) {}

  /**
   * Answers DEFAULT_UNSUPPORTED for every format, without consulting the sink.
   */
  public static AudioOffloadSupport getAudioOffloadSupport(AudioSink audioSink, Format format) {
    return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
  }

  public static void setOutputFormat(AudioSink audioSink, int i, int j) {}

  public static void flush(AudioSink audioSink) {}

  public static void setAudioSessionId(AudioSink audioSink, int audioSessionId) {}

  public static void setOutputStreamOffset(AudioSink audioSink, long outputStreamOffset) {}
}
