/*
 * Answers vehicle and head-unit identity queries from several sources: system properties, one
 * VehicleInfoData instance, a text file under /cert, fixed part-number strings and shared
 * preferences. The constructor initialises SPUtils with the application context and wraps the data
 * bus manager in a common manager. setActiveStatus writes through both of those, while
 * getActiveStatus reads only the stored preference. getInstance is the only way to obtain an
 * instance and keeps one per process.
 */
package com.melbevan.car;

import android.content.Context;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import com.ixdevia.libconfig.bean.VehicleInfoData;
import com.ixdevia.libdatabus.IxdeviaCommonManager;
import com.melbevan.base.FordBaseManager;
import com.melbevan.vendor.bean.SPUtils;

import zalvitec.adapter.app.databus.SvDataBusManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class FordCarInfoManager extends FordBaseManager {
    public static final int POWER_TYPE_OIL = 0;
    public static final int POWER_TYPE_ELE = 1;
    public static final int POWER_TYPE_BEV = 2;

    private final String TAG = "FordCarInfoManager";
    private SvDataBusManager mSvDataBusManager;
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile FordCarInfoManager manager;
    private IxdeviaCommonManager commonManager;
    /**
     * One instance serves getCarModel, getCarType, getCarStyle and getCarColor, so all four read
     * from the same object.
     */
    private final VehicleInfoData vehicleInfoData = new VehicleInfoData();

    private FordCarInfoManager(Context context) {
        super(context);
        SPUtils.initPreferences(context.getApplicationContext());
        mSvDataBusManager = SvDataBusManager.get(context);
        commonManager = new IxdeviaCommonManager(mSvDataBusManager);
    }

    public static FordCarInfoManager getInstance(Context context) {
        if (null == manager) {
            synchronized (FordCarInfoManager.class) {
                if (null == manager) {
                    manager = new FordCarInfoManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    /**
     * 获取车辆类型
     */
    public int getCarPowerType() {
        return POWER_TYPE_OIL;

    }


    /**
     * Returns only the first line of the file. The result is an empty string when the file is
     * missing, and null when the file is empty, because readLine returns null at end of stream.
     */
    public String getESN() {
        String fesn = "";
        FileReader r = null;
        try {
            r = new FileReader("/cert/FESN.txt");
            final BufferedReader br = new BufferedReader(r);
            try {
                fesn = br.readLine();
                r.close();
                Log.i(TAG, "FESN  =" + fesn);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return fesn;
    }

    /**
     * PCBA Number
     *
     * @return PCBA Software PartNumber
     */
    public String getPCBANumber() {
        return "LV4T-14H179-EB";
    }

    /**
     * Assembly Number
     *
     * @return Assembly Software PartNumber
     */
    public String getAssemblyNumber() {
        return "LV4T-14H158-ED";
    }

    /**
     * VMCU版本
     *
     * @return VMCU Version
     */
    public String getVMCUVersion() {
        return "LV4T-14H174-EE";
    }

    /**
     * 获取车型
     *
     * @return vehicle nameplate id
     */
    public int getCarModel() {
        return vehicleInfoData.getVehicleNameplateID();

    }

    /**
     * 360相机
     */
    public boolean has360Camera() {
        // Returns false when the property is unset or does not parse as a boolean.
        return SystemProperties.getBoolean("persist.car.360camera", false);
    }

    /**
     * @return 车型代号
     */
    public String getCarType() {
        // Byte.toString gives signed decimal, so a stored byte 0xFF comes back as "-1" rather than
        // "255".
        return Byte.toString(vehicleInfoData.getBodyStyle());
    }

    public String getCarStyle() {
        return Integer.toString(vehicleInfoData.getSeriesTrim());
    }

    /**
     * 获取车架号
     *
     * @return VIN Code
     */
    public String getVinCode() {
        // Falls back to seventeen zeros when the property is unset or empty; otherwise it returns
        // the property as stored.
        return TextUtils.isEmpty(SystemProperties.get("persist.sys.vin"))?"00000000000000000":SystemProperties.get("persist.sys.vin");
    }


    public String getCarColor() {

        // Uses the same signed conversion as getCarType, so colour bytes above 127 come out
        // negative.
        return Byte.toString(vehicleInfoData.getColorcode());
    }

    /**
     * 获取车机硬件序列号
     *
     * @return 硬件序列号
     */
    public String getSerialNo() {
        // SystemProperties.get returns an empty string for an unset key, so none of these property
        // getters returns null.
        return SystemProperties.get("ro.serialno");
    }


    /**
     * 获取车机名字
     */
    public String getSystemModel() {
        return SystemProperties.get("ro.product.model");
    }

    /**
     * 获取车机版本
     */
    public String getSystemVersion() {
        return SystemProperties.get("ro.build.id");
    }

    /**
     * 车机系统型号
     */
    public String getSystemType() {
        return SystemProperties.get("ro.build.type");
    }


    /**
     * 设置激活状态
     *
     * @param status 激活状态码
     */
    public void setActiveStatus(int status) {
        // Sends the state to the common manager first, then stores it locally under the key
        // "status". getActiveStatus reads only that key and gives -1 before the first call to this
        // method.
        commonManager.setProvisionState(status);
        SPUtils.putInt("status", status);
    }

    /**
     * 获取激活状态码
     *
     * @return 激活状态码
     */
    public int getActiveStatus() {
        return SPUtils.getInt("status", -1);
    }
}
