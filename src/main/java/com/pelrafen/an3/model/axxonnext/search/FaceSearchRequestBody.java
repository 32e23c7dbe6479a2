/*
 * Request body for a face search: a match accuracy, a list of source strings, and the face image
 * as a Base64 string sent under the key image.
 */
package com.pelrafen.an3.model.axxonnext.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaceSearchRequestBody {
    @Expose
    @SerializedName("accuracy")
    public float accuracy;
    @Expose
    @SerializedName("sources")
    public List<String> sources;
    @Expose
    @SerializedName("image")
    public String imageEncodedBase64;
}
