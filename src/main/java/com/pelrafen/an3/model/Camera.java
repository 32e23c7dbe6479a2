/*
 * Holds one camera's identity, location, stream ids, access level and archive list, with value
 * equality over a subset of those fields and a short text form for logs.
 */
package com.pelrafen.an3.model;

import com.pelrafen.an3.model.axxonnext.CameraList;
import com.pelrafen.an3.model.axxonnext.permissions.CameraAccess;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.jetbrains.annotations.NotNull;

public class Camera {

    public String id = "";
    public String name = "";
    public Location location = new Location();
    /**
     * A TreeSet keeps stream ids sorted and free of duplicates; hasVideoSource looks ids up here.
     */
    public TreeSet<String> streams = new TreeSet<>();
    public String displayId = "";
    public boolean active = false;
    public boolean panomorph = false;
    public String uuid;

    @NotNull
    public CameraAccess access = CameraAccess.CAMERA_ACCESS_UNSPECIFIED;
    @NotNull
    public List<CameraList.StreamIdContainer> archives = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Camera camera = (Camera) o;
        // uuid, panomorph and access are left out, so cameras that differ only there are equal,
        // and hashCode uses the same field set to stay consistent. id and name are dereferenced
        // directly, so they must be non-null.
        return active == camera.active &&
                id.equals(camera.id) &&
                name.equals(camera.name) &&
                Objects.equals(location, camera.location) &&
                Objects.equals(streams, camera.streams) &&
                Objects.equals(displayId, camera.displayId) &&
                Objects.equals(archives, camera.archives);
    }

    public boolean hasVideoSource(String streamId) {
        return streams.contains(streamId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, location, streams, active, displayId, archives);
    }

    @Override
    public String toString() {
        return "Camera{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", uuid='" + uuid + '\'' +
            ", location='" + location.toString() + '\'' +
            ", streams='" + streams.size() + '\'' +
            '}';
    }
}
