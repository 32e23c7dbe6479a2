/*
 * Gson models for camera state: Request carries lists of camera ids to include and exclude, and
 * Event reports one camera's state. Event keeps the raw JSON name and state strings, and its
 * getters trim the host and parse the state on each call.
 */
package com.pelrafen.an3.model.axxonnext;

import com.pelrafen.an3.api.util.StringUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CameraState {
    public static class Request {
        @Expose
        @SerializedName("include")
        public List<String> includeCameraIds;
        @Expose
        @SerializedName("exclude")
        public List<String> excludeCameraIds;

        {
            includeCameraIds = new ArrayList<>();
            excludeCameraIds = new ArrayList<>();
        }
    }

    public static class Event {
        public String getCameraId(){
            // The raw field is read from the JSON "name" key, and the getter returns it with hosts
            // trimmed by StringUtils.trimHosts.
            return StringUtils.trimHosts(cameraId);
        }

        @Expose
        @SerializedName("type")
        public String eventType;

        @Expose
        @SerializedName("name")
        String cameraId;

        @Expose
        @SerializedName("state")
        String stateString;

        public OnlineState getState(){
            // Parses stateString on every call rather than caching the result.
            return OnlineState.from(stateString);
        }
    }
}
