/*
 * Drives the EVS camera manager singleton through one full session: init, list, open, stream, hand
 * back buffers, stop and close. Frames arrive on the callback from another thread, so the test
 * collects them in a blocking queue and polls with timeouts. The stream holds two buffers, and
 * each index must be handed back through doneWithFrame before it is filled again.
 */
package com.melbevan.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FordEVSCameraManagerTest {
    @Test
    public void streamsFramesThroughTheCallbackUntilStopped() throws Exception {
        FordEVSCameraManager camera = FordEVSCameraManager.getInstance();
        assertSame(camera, FordEVSCameraManager.getInstance());
        assertTrue(camera.initCameraService());
        List<Integer> ids = new ArrayList<>();
        for (CameraDesc desc : camera.getCameraList()) ids.add(desc.getCameraId());
        assertEquals(List.of(0, 1), ids);

        LinkedBlockingQueue<Object[]> frames = new LinkedBlockingQueue<>();
        FordEVSCameraManager.CameraCallback callback = new FordEVSCameraManager.CameraCallback() {
            @Override public void postFrameFromNative(byte[] data, long timestamp, int index) {
                frames.add(new Object[] {data, timestamp, index});
            }
            @Override public void postEventFromNative(int event, int time) { }
        };
        // Streaming needs an open camera, id 5 is not in the camera list, and a camera that is
        // already open cannot be opened again.
        assertFalse(camera.startStream(1));
        assertFalse(camera.openCamera(5, callback));
        assertTrue(camera.openCamera(1, callback));
        assertFalse(camera.openCamera(1, callback));
        assertTrue(camera.startStream(1));

        Object[] first = frames.poll(5, TimeUnit.SECONDS);
        Object[] second = frames.poll(5, TimeUnit.SECONDS);
        assertEquals(64, ((byte[]) first[0]).length);
        // Timestamps rise from one frame to the next, and the two frames use different buffer
        // indices.
        assertTrue((long) second[1] > (long) first[1]);
        assertTrue((int) first[2] != (int) second[2]);
        // Both buffers are out: no frame comes until one is given back.
        assertEquals(null, frames.poll(100, TimeUnit.MILLISECONDS));
        // A buffer can be handed back once; a second return of the same index fails.
        assertTrue(camera.doneWithFrame((int) first[2]));
        assertFalse(camera.doneWithFrame((int) first[2]));
        Object[] third = frames.poll(5, TimeUnit.SECONDS);
        // The buffer just handed back is the one refilled, and this time it holds 64 bytes of 3.
        assertEquals(first[2], third[2]);
        byte[] expected = new byte[64];
        java.util.Arrays.fill(expected, (byte) 3);
        assertArrayEquals(expected, (byte[]) third[0]);

        assertTrue(camera.stopStream(1));
        // A buffer still out after stopStream can be handed back, and once streaming has stopped
        // no further frames arrive.
        assertTrue(camera.doneWithFrame((int) second[2]));
        frames.clear();
        assertEquals(null, frames.poll(100, TimeUnit.MILLISECONDS));
        assertTrue(camera.closeCamera(1));
        // Closing twice fails the second time, just as opening twice did.
        assertFalse(camera.closeCamera(1));
    }
}
