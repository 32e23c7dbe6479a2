/*
 * Static comparators that order Camera objects by display id, by name, or by the server part of
 * their id, plus helpers that pull integer device numbers out of id strings. The comparators fall
 * back to plain string comparison of the full ids when an id has no '/'.
 */
package com.pelrafen.an3.model.axxonnext;

import com.pelrafen.an3.model.Camera;
import com.pelrafen.an3.model.Sorting;

public class CameraSortFunctions {
    public CameraSortFunctions() {
    }

    public static int compareById(Camera camera1, Camera camera2){
        return Sorting.smartCompareNames(camera1.displayId, camera2.displayId);
    }

    public static int compareByName(Camera camera1, Camera camera2){
        return Sorting.smartCompareNames(camera1.name, camera2.name);
    }

    public static int compareByServer(Camera camera1, Camera camera2){
        String cameraHost1;
        String cameraHost2;
        // The host is the id up to its last '/', e.g. "h/cam" gives "h"; with no '/', substring(0,
        // -1) throws, and the comparison falls back to the full ids.
        try {
            cameraHost1 = camera1.id.substring(0, camera1.id.lastIndexOf("/"));
        }catch (Exception e) {
            return camera1.id.compareTo(camera2.id);
        }
        try {
            cameraHost2 = camera2.id.substring(0, camera2.id.lastIndexOf("/"));
            return Sorting.smartCompareNames(cameraHost1, cameraHost2);
        }catch (Exception e){
            return camera1.id.compareTo(camera2.id);
        }
    }

    private static int getDeviceIdFromCameraIdNext(String id) throws NumberFormatException, IndexOutOfBoundsException  {
        // Takes the second '/' segment and then the part after its first dot, e.g. "a/b.7/c" gives
        // 7.
        String deviceId = id.split("/")[1];
        return Integer.valueOf(deviceId.split("\\.")[1]);
    }

    public static int getIntCameraIdIntellect(String id) throws NumberFormatException, IndexOutOfBoundsException{
        // Reads the text after the first ':', e.g. "x:12" gives 12; a missing colon throws
        // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException.
        String deviceId = id.split(":")[1];
        return Integer.valueOf(deviceId);
    }
}
