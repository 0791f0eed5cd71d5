/*
 * Wraps a single camera id, fixed at construction, that the camera manager's per-camera calls
 * take.
 */
package com.melbevan.camera;

/**
 * One camera of the EVS camera service, as getCameraList() lists it.
 */
public class CameraDesc {
    private final int cameraId;

    public CameraDesc(int cameraId) {
        this.cameraId = cameraId;
    }

    /** The id that openCamera, startStream, stopStream and closeCamera take. */
    public int getCameraId() {
        return cameraId;
    }
}
