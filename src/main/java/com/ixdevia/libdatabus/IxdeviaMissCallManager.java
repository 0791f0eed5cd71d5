/*
 * Reads the missed-call count from the data bus through the SvDataBusManager handed to the
 * constructor, turning a missing Bundle into -1.
 */
package com.ixdevia.libdatabus;

import android.os.Bundle;
import android.util.Log;

import zalvitec.adapter.app.databus.SvDataBusManager;

/**
 * The count of missed calls is one int stored in a Bundle under MISS_CALLS_COUNTS at data id 65537.
 */
public class IxdeviaMissCallManager {

    private SvDataBusManager mSvDataBusManager;

    public IxdeviaMissCallManager(SvDataBusManager svdataBusManager) {
        mSvDataBusManager = svdataBusManager;
    }

    public static final String TAG = "IxdeviaMissCallManager";

    //open the key of missed calls info
    public static final String MISS_CALLS_COUNTS = "miss calls counts";

    /**
      * Get the count of missed calls
      * @return -1:Failed to get the count
      */
    public int getMissCallsCounts() {
        Bundle result = mSvDataBusManager.getData(65537);
        int count = -1;
        if(result != null) {
            // Bundle.getInt returns 0 when the key is absent, so a Bundle without
            // MISS_CALLS_COUNTS reads as 0 missed calls, not -1.
            count = result.getInt(MISS_CALLS_COUNTS);
        } else {
            Log.d(TAG,"Failed to get miss calls counts");
        }
        return count;
    }
}
