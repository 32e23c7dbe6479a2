/*
 * Reports whether any candidate audio output device has a type code in a fixed set that grows with
 * the platform SDK level. The candidate is either the one device in the holder or every device the
 * audio manager lists.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableSet;

public abstract class AudioDeviceTypes {

    @DoNotInline
    private static ImmutableSet<Integer> getDeviceTypes() {
        // Starts with two codes; SDK 31 and later add two more and SDK 33 and later add one, so
        // SDK 32 yields four codes and SDK 33 yields five.
        ImmutableSet.Builder<Integer> builder = new ImmutableSet.Builder<>();
        builder.add((Integer) 8,(Integer) 7);
        if (Util.SDK_INT >= 31) {
            builder.add((Integer) 26,(Integer) 27);
        }
        if (Util.SDK_INT >= 33) {
            builder.add((Integer) 30);
        }
        return builder.build();
    }

    @DoNotInline
    public static boolean hasPreferredDeviceType(AudioManager audioManager, @Nullable AudioDeviceHolder audioDeviceHolder) {
        AudioDeviceInfo[] devices;
        // With no holder, audioManager must be non-null or checkNotNull throws.
        if (audioDeviceHolder == null) {
            devices = AudioManagerHelper.getDevices(Assertions.checkNotNull(audioManager));
        } else {
            devices = new AudioDeviceInfo[]{audioDeviceHolder.deviceInfo};
        }
        ImmutableCollection deviceTypes = getDeviceTypes();
        for (AudioDeviceInfo audioDeviceInfo : devices) {
            if (deviceTypes.contains(Integer.valueOf(audioDeviceInfo.getType()))) {
                return true;
            }
        }
        return false;
    }
}
