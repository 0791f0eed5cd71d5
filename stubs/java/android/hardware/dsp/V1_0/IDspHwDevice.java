package android.hardware.dsp.V1_0;

import android.os.RemoteException;

import java.util.NoSuchElementException;

/**
 * Replacement of the DSP HAL's Java interface, written from its callers. A service registers
 * itself with registerAsService; getService hands it out, and throws NoSuchElementException while
 * none is registered.
 */
public interface IDspHwDevice {
    static IDspHwDevice getService() throws RemoteException {
        if (Stub.sService == null) {
            throw new NoSuchElementException("android.hardware.dsp@1.0::IDspHwDevice/default");
        }
        return Stub.sService;
    }

    void setSdvcLevel(int level) throws RemoteException;

    void getSdvcLevel(getSdvcLevelCallback callback) throws RemoteException;

    interface getSdvcLevelCallback {
        void onValues(int result, int level);
    }

    /** Base of a DSP service. */
    abstract class Stub implements IDspHwDevice {
        static IDspHwDevice sService;

        /**
         * Ignores the name and keeps only the last service; HIDL registers each name with
         * hwservicemanager.
         */
        public void registerAsService(String serviceName) {
            sService = this;
        }
    }
}
