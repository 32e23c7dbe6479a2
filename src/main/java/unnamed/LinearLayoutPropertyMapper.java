/*
 * Static helpers that mostly register LinearLayout properties with a view-inspector
 * PropertyMapper, each returning the int id the mapper assigns for later reads. Some use fixed
 * android.R.attr ids and others take the attribute id from the caller. The rest wrap media calls:
 * building codec performance points, creating a MediaSession and removing a format key.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.inspector.PropertyMapper;

public abstract class LinearLayoutPropertyMapper {
    public static int mapMeasureWithLargestChild(PropertyMapper mapper, int attributeId) {
        return mapper.mapBoolean("measureWithLargestChild", attributeId);
    }

    public static int mapWeightSum(PropertyMapper mapper) {
        return mapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    public static int mapBaselineAligned(PropertyMapper mapper) {
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapDivider(PropertyMapper mapper, int attributeId) {
        return mapper.mapObject("divider", attributeId);
    }

    /**
     * mapIntFlag reads the value as a set of flags, whereas mapIntEnum in mapOrientation reads it
     * as a single choice; both use the caller's mapping.
     */
    public static int mapShowDividers(PropertyMapper mapper, int attributeId, EnumValueMap mapping) {
        return mapper.mapIntFlag("showDividers", attributeId, mapping);
    }

    public static int mapOrientation(PropertyMapper mapper, EnumValueMap mapping) {
        return mapper.mapIntEnum("orientation", android.R.attr.orientation, mapping);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createHd60PerformancePoint() {
        // Performance point of 1280 by 720 pixels at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static MediaSession createMediaSession(Context context, String tag, Bundle sessionInfo) {
        return new MediaSession(context, tag, sessionInfo);
    }

    public static void doNothing() {
    }

    /**
     * Drops the codecs-string entry so the format no longer carries it.
     */
    public static void removeCodecsString(MediaFormat format) {
        format.removeKey("codecs-string");
    }

    public static int mapBaselineAlignedChildIndex(PropertyMapper mapper) {
        return mapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int mapDividerPadding(PropertyMapper mapper, int attributeId) {
        return mapper.mapInt("dividerPadding", attributeId);
    }

    public static int mapGravity(PropertyMapper mapper) {
        return mapper.mapGravity("gravity", android.R.attr.gravity);
    }
}
