/*
 * Gson models for one page of a camera listing: the cameras and a nextPageToken. Each
 * CameraFromList holds its video, audio and archive streams, detectors, PTZ capabilities, groups
 * and extended device fields. Several JSON keys are remapped, accessPoint in particular, which
 * several types map to their id. getStreamId picks the id the rest of the app uses for the camera.
 */
package com.pelrafen.an3.model.axxonnext;

import com.pelrafen.an3.api.util.StringUtils;
import com.pelrafen.an3.model.axxonnext.permissions.CameraAccess;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class CameraList {
    /**
     * The default is Collections.emptyList(), which is immutable, so adding to a default list
     * throws UnsupportedOperationException.
     */
    @Expose
    public List<CameraFromList> cameras = Collections.emptyList();
    @Expose
    public String nextPageToken;

    public static class Ptz {
        @Expose
        @SerializedName("is_active")
        public boolean isActive = false;
        @Expose
        @SerializedName("accessPoint")
        public String id = "";
        @Expose
        public boolean areaZoom = false;
        @Expose
        public boolean pointMove = false;
        @Expose
        public PtzFeature focus = new PtzFeature();
        @Expose
        public PtzFeature iris = new PtzFeature();
        @Expose
        public PtzFeature move = new PtzFeature();
        @Expose
        public PtzFeature zoom = new PtzFeature();
    }

    public static class PtzFeature {
        @Expose
        public boolean isAbsolute = false;
        @Expose
        public boolean isAuto = false;
        @Expose
        public boolean isContinous = false;
        @Expose
        public boolean isRelative = false;
    }

    public static class Detector {
        /**
         * Has no default, so it stays null when the JSON omits events.
         */
        @Expose
        @SerializedName("events")
        public List<String> eventTypes;
        @Expose
        @SerializedName("accessPoint")
        public String id;
        @Expose
        public boolean isActivated = true;
        @Expose
        public String type = "";
        @Expose
        @SerializedName("displayName")
        public String displayName;
    }

    public static class CameraFromList {

        @Expose
        public String comment = "";
        @Expose
        public String displayId = "";
        /**
         * Prefers the first video stream in list order, not the one marked isDefault, trimmed
         * through StringUtils.trimHosts; with no streams it returns the untrimmed accessPoint,
         * which may be null.
         */
        @Nullable
        public String getStreamId() {
            if (!videoStreams.isEmpty()) {
                return StringUtils.trimHosts(videoStreams.get(0).id);
            }
            return accessPoint;
        }
        @Expose
        public String displayName = "";

        @Expose
        @SerializedName("accessPoint")
        public String accessPoint;

        @Expose
        public List<StreamIdContainer> archives = Collections.emptyList();

        @Expose
        public List<StreamIdContainer> audioStreams = Collections.emptyList();
        @Expose
        public List<Detector> detectors = Collections.emptyList();
        @Expose
        public List<Ptz> ptzs = Collections.emptyList();
        @Expose
        public List<String> groups = Collections.emptyList();
        @Expose
        public List<StreamIdContainer> videoStreams = Collections.emptyList();
        @Expose
        public boolean isActivated = true;

        //Extended Fields
        @Expose
        public Boolean enabled = true;
        @Expose
        public String ipAddress = "";
        @Expose
        public String model = "";
        @Expose
        public String vendor = "";
        @Expose
        public String latitude = "";
        @Expose
        public String longitude = "";
        @Expose
        public String azimuth = "";
        @Expose
        public Boolean panomorph = false;
        @Expose
        public List<Ray> rays = Collections.emptyList();
        @Expose
        public CameraAccess camera_access = CameraAccess.CAMERA_ACCESS_UNSPECIFIED;
    }

    public static class StreamIdContainer {
        /**
         * "default" is a Java keyword, so the key is mapped to isDefault.
         */
        @Expose
        @SerializedName("default")
        public boolean isDefault = false;
        @Expose
        @SerializedName("isEmbedded")
        public boolean isEmbedded = false;
        @Expose
        @SerializedName("accessPoint")
        public String id;

        @Expose
        @SerializedName("storageDisplayName")
        public String storageDisplayName;
        @Expose
        @SerializedName("storage")
        public String storageId;

    }
}
