/*
 * Loads the JNI library when the class initialises and exposes one shared instance whose native
 * methods list cameras, open one with a CameraCallback, start and stop its stream, release frames
 * by id and close it.
 */
package com.melbevan.camera;

import android.util.Log;

import java.util.ArrayList;

/**
 * Singleton access to the native EVS camera service: camera listing, opening,
 * streaming and frame release.
 */

public class FordEVSCameraManager {
    private static final String TAG = "FordEVSCameraManager";
    public native boolean initCameraService();
    public native boolean openCamera(int cameraId, CameraCallback cb);
    public native ArrayList<CameraDesc> getCameraList();
    public native boolean startStream(int cameraId);
    public native boolean stopStream(int cameraId);
    public native boolean closeCamera(int cameraId);
    public native boolean doneWithFrame(int id);
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile FordEVSCameraManager manager = null;

    static {
        try {
            System.loadLibrary("camera_evs_jni");
        } catch (Exception | UnsatisfiedLinkError e) {
            Log.d(TAG, "cloud not load library " + e.getLocalizedMessage());
        }
    }

    private FordEVSCameraManager() {
    }

    public static FordEVSCameraManager getInstance() {
        if (null == manager) {
            synchronized (FordEVSCameraManager.class) {
                if (null == manager) {
                    manager = new FordEVSCameraManager();
                }
            }
        }
        return manager;
    }

    public interface CameraCallback {
        void postFrameFromNative(byte[] data,long timestamp,int index);
        void postEventFromNative(int event,int time);
    }
}
