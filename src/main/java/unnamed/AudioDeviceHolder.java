/*
 * Holds one AudioDeviceInfo in a final field and adds no behaviour.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioDeviceHolder {
    public final AudioDeviceInfo deviceInfo;

    public AudioDeviceHolder(AudioDeviceInfo audioDeviceInfo) {
        this.deviceInfo = audioDeviceInfo;
    }
}
