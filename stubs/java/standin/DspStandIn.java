package standin;

import android.hardware.dsp.V1_0.IDspHwDevice;

/**
 * Stand-in for the DSP HAL service (a device): it keeps the speed-dependent volume level it is
 * set to and answers reads with it.
 */
public class DspStandIn extends IDspHwDevice.Stub {
    private int level;

    @Override
    public void setSdvcLevel(int level) {
        this.level = level;
    }

    @Override
    public void getSdvcLevel(getSdvcLevelCallback callback) {
        callback.onValues(0, level);
    }
}
