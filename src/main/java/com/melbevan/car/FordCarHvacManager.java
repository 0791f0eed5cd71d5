package com.melbevan.car;

import android.content.Context;

import com.melbevan.base.FordBaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 空调管理类
 */
public class FordCarHvacManager extends FordBaseManager {
    /**
     * Values shared by setCarClimateCycleMode, getCarClimateCycleMode and onCycleModeChange.
     */
    public static final int CLIMATE_CYCLE_MODE_INNER = 0;//内循环
    public static final int CLIMATE_CYCLE_MODE_OUTER = 1;//外循环

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile FordCarHvacManager manager;

    private FordCarHvacManager(Context mContext) {
        super(mContext);
    }

    /**
     * The context is used only on the first call. Later contexts are ignored.
     */
    public static FordCarHvacManager getInstance(Context context) {
        if (null == manager) {
            synchronized (FordCarHvacManager.class) {
                if (null == manager) {
                    manager = new FordCarHvacManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    /**
     * 设置前空调开关
     *
     * @param isOpen true 打开 false 关闭
     */
    public void setCarFrontClimateOnOff(boolean isOpen) {
    }

    /**
     * 设置后空调开关
     *
     * @param isOpen true 打开 false 关闭
     */
    public void setCarRearClimateOnOff(boolean isOpen) {
    }

    /**
     * 设置空调的内外循环
     *
     * @param mode CLIMATE_CYCLE_MODE_INNER 内循环 CLIMATE_CYCLE_MODE_OUTER 外循环
     */
    public void setCarClimateCycleMode(int mode) {
    }

    /**
     * 前空调是否开启
     */
    public boolean isCarFrontClimateOpen() {
        return false;
    }

    /**
     * 后空调是否开启
     */
    public boolean isCarRearClimateOpen() {
        return false;
    }

    /**
     * 获取空调的内外循环
     */
    public int getCarClimateCycleMode() {
        return 0;
    }

    /**
     * 是否支持新风
     */
    public boolean isSupportAAR() {
        return false;
    }

    /**
     * Plain ArrayList. Duplicates are kept, and remove drops one occurrence per call.
     */
    private List<ClimateChangeListener> mListeners = new ArrayList<>();

    public void addListener(ClimateChangeListener listener) {
        if (mListeners != null) {
            mListeners.add(listener);
        }
    }

    public void removeListener(ClimateChangeListener listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    public void clearListeners() {
        if (mListeners != null) {
            mListeners.clear();
        }
    }

    /**
     * climateType is 0 for the front unit and 1 for the rear.
     */
    public interface ClimateChangeListener {
        /**
         * 开关状态变化
         *
         * @param climateType       climateType 0 前空调 1 后空调
         * @param climateStatusBool climateStatusBool true 开 false 关
         * @param zoneId            zoneId
         */
        void onOpenStatusChange(int climateType, boolean climateStatusBool, int zoneId);

        /**
         * 内外循环变化
         *
         * @param mode mode CLIMATE_CYCLE_MODE_INNER 或 CLIMATE_CYCLE_MODE_OUTER
         */
        void onCycleModeChange(int mode);

        /**
         * 错误码
         *
         * @param errorCode errorCode
         */
        void onError(int errorCode);

    }


}
