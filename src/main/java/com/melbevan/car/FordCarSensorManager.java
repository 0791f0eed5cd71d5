/*
 * Exposes vehicle sensor readings and events from two sources: the Android Car sensor service,
 * reached through a Car connection started in the constructor, and a FordCommonManager channel
 * whose responses carry the outside air temperature. Each Car sensor event overwrites the shared
 * intValues, floatValues and sensorType fields. It is then passed to every registered
 * SensorChangeListener with one of the EVENT_TYPE codes. The sensor-backed getters read those
 * fields back, so they report only the kind of reading that arrived last. Navigation data flows
 * the other way, from a Bundle into a LocationService request sent without waiting for a reply.
 */
package com.melbevan.car;

import android.car.Car;
import android.car.CarNotConnectedException;
import android.car.hardware.CarSensorEvent;
import android.car.hardware.CarSensorManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.dsv.vehicleaccessservice.bean.BaseResponse;
import com.dsv.vehicleaccessservice.bean.Launcher.Launcher_Rsp;
import com.dsv.vehicleaccessservice.bean.LocationService.LocationService;
import com.melbevan.base.FordBaseManager;
import com.melbevan.ea.FordCommonManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FordCarSensorManager extends FordBaseManager {

    private static final String TAG = FordCarSensorManager.class.getSimpleName();
	/**
	 * Internal code of the last handled sensor event: -1 before any event, then 2 speed, 4
	 * odometer, 5 fuel, 7 gear, 11 drive state or 22 ignition, as set in onSensorChanged. The
	 * getters compare against these codes, not against the CarSensorManager constants.
	 */
	private int sensorType = -1;
	/**
	 * The arrays of the most recent sensor event, held by reference; both stay null until the
	 * first event arrives.
	 */
	private int[] intValues;
	private float[] floatValues;
	private FordCommonManager fordCommonManager;
	/**
	 * Volatile so a thread passing the unlocked check in getInstance sees a fully constructed
	 * instance.
	 */
	private static volatile FordCarSensorManager manager;
	private Context context;
	/**
	 * Created once in the constructor and never reassigned. Duplicates are allowed, so a listener
	 * added twice is called twice per event.
	 */
	private List<SensorChangeListener> mListeners;  // 注册表
    /**
     * Car connection whose callbacks arrive on serviceConnection. If Car.createCar returns null,
     * connect is never called and no sensor events are delivered.
     */
    private Car mCar;

    /**
     * 车速度单位-cm/s
     */
    public static final int SPEED_UNIT_CMS = 0;
    /**
     * 车速度单位-m/s
     */
    public static final int SPEED_UNIT_MS = 1;
    /**
     * 车速度单位-km/h
     */
    public static final int SPEED_UNIT_KMH = 2;

    /**
     * 公里单位-英里
     */
    public static final int MILEAGE_UNIT_MILE = 0;
    /**
     * 公里单位-KM
     */
    public static final int MILEAGE_UNIT_KM = 1;

    /**
     * 轮胎压力单位-Bar
     */
    public static final int TIRE_PRESSURE_UNIT_BAR = 0;
    /**
     * 轮胎压力单位-KPa
     */
    public static final int TIRE_PRESSURE_UNIT_KPA = 1;

    /**
     * 轮胎温度单位-摄氏度
     */
    public static final int TIRE_TEMPERATURE_UNIT_CEN = 0;

    /**
     * 单人单驾模式
     */
    public static final int DRIVE_MODE_SOLO = 0;

    /**
     * 主副驾模式
     */
    public static final int DRIVE_MODE_CO_PILOT = 1;

    /**
     * 独立多驾模式
     */
    public static final int DRIVE_MODE_INDIVIDUAL = 2;

    /**
     * 点火状态为关
     */
    public static final int IGNITION_STATUS_OFF = 0;

    /**
     * 点火状态为开
     */
    public static final int IGNITION_STATUS_ON = 1;

    /**
     * 燃油状态正常
     */
    public static final int FUEL_STATUS_OK = 0;

    /**
     * 燃油状态警告
     */
    public static final int FUEL_STATUS_WARN = 1;

    /**
     * 续航状态正常
     */
    public static final int ENDURANCE_STATUS_OK = 0;

    /**
     * 续航状态警告
     */
    public static final int ENDURANCE_STATUS_WARN = 1;

    /**
     * 驻车位
     */
    public static final int GEAR_PARKING = 1;
    /**
     * 倒挡
     */
    public static final int GEAR_REVERSE = 2;
    /**
     * 空挡
     */
    public static final int GEAR_NEUTRAL = 3;
    /**
     * 运动挡
     */
    public static final int GEAR_SPORT = 4;
    /**
     * 前进挡
     */
    public static final int GEAR_DRIVE = 5;
    /**
     * 低速挡
     */
    public static final int GEAR_LOW = 6;

    /**
     * 不支持轮胎信息
     */
    public static final int SUPPORT_TIRE_NO = 0;

    /**
     * 支持轮胎温压
     */
    public static final int SUPPORT_TIRE_TEMP_PRESSURE = 1;

    /**
     * 支持轮胎压力
     */
    public static final int SUPPORT_TIRE_PRESSURE = 2;

    /**
     * 前左轮胎位置
     */
    public static final int TIRE_FRONT_LEFT = 0;
    /**
     * 前右轮胎位置
     */
    public static final int TIRE_FRONT_RIGHT = 1;
    /**
     * 后左轮胎位置
     */
    public static final int TIRE_REAR_LEFT = 2;
    /**
     * 后右轮胎位置
     */
    public static final int TIRE_REAR_RIGHT = 3;

    /**
     * 轮胎状态-正常
     */
    public static final int TIRE_STATUS_NORMAL = 1;
    /**
     * 轮胎状态-异常
     */
    public static final int TIRE_STATUS_UNNORMAL = 2;

    /**
     * 车窗位置-主驾
     */
    public static final int WINDOW_POS_DRIVER = 0;
    /**
     * 车窗位置-副驾
     */
    public static final int WINDOW_POS_FRONT_PASSENGER = 1;
    /**
     * 车窗位置-后排主驾
     */
    public static final int WINDOW_POS_REAR_DRIVER = 2;
    /**
     * 车窗位置-后排副驾
     */
    public static final int WINDOW_POS_REAR_PASSENGER = 3;

    /**
     * 车门位置-主驾
     */
    public static final int DOOR_FRONT_LEFT = 0;
    /**
     * 车门位置-副驾
     */
    public static final int DOOR_FRONT_RIGHT = 1;
    /**
     * 车门位置-后排主驾
     */
    public static final int DOOR_REAR_LEFT = 2;
    /**
     * 车门位置-后排副驾
     */
    public static final int DOOR_REAR_RIGHT = 3;
    /**
     * 车门位置-外后备箱
     */
    public static final int DOOR_OUTSIDE_TRUNK = 4;
    /**
     * 车门位置-内后备箱
     */
    public static final int DOOR_INSIDE_TRUNK = 5;


    /**
     * 车窗或者车门状态-关闭
     */
    public static final int WINDOW_DOOR_STATUS_CLOSE = 1;
    /**
     * 车窗或者车门状态-打开
     */
    public static final int WINDOW_DOOR_STATUS_OPEN = 2;

    /**
     * 事件类型-驾驶模式
     */
    public static final int EVENT_TYPE_DRIVE_MODE = 0;
    /**
     * 事件类型-车速
     */
    public static final int EVENT_TYPE_SPEED_VALUE = 1;
    /**
     * 事件类型-点火
     */
    public static final int EVENT_TYPE_IGNITION = 2;
    /**
     * 事件类型-总里程值
     */
    public static final int EVENT_TYPE_MILEAGE_VALUE = 3;
    /**
     * 事件类型-里程单位
     */
    public static final int EVENT_TYPE_MILEAGE_UNIT = 4;
    /**
     * 事件类型-燃油状态
     */
    public static final int EVENT_TYPE_FUEL = 5;
    /**
     * 事件类型-档位
     */
    public static final int EVENT_TYPE_GEAR = 6;
    /**
     * 事件类型-车窗
     */
    public static final int EVENT_TYPE_WINDOW = 7;
    /**
     * 事件类型-车门
     */
    public static final int EVENT_TYPE_DOOR = 8;
    /**
     * 事件类型-轮胎压力
     */
    public static final int EVENT_TYPE_TIRE_PRESURE_VALUE = 9;
    /*
     * 事件类型-车外温度
     */
    public static final int EVENT_TYPE_TEMPERATURE = 10;

	/**
	 * Field initializers for serviceConnection, sensorChangedListener and mCallback run right
	 * after super(context), so they are already set when passed below. mListeners is created
	 * before the Car connection starts, so callbacks find a list.
	 */
	private FordCarSensorManager(Context context) {
		super(context);
		this.context = context;
		mListeners = new CopyOnWriteArrayList<>();
        mCar = Car.createCar(mContext, serviceConnection);
        if (mCar != null) {
            Log.d(TAG, "next connect......");
            mCar.connect();
        } else {
            Log.d(TAG, "can't create car");
        }

		// mCallback is registered here, before any connect call, so it is in place for every
		// response on this channel.
		fordCommonManager = new FordCommonManager(context, 1005);
		fordCommonManager.addIResponseCallbackListener(mCallback);
	}

	/**
	 * Double-checked locking: once the instance exists, the unlocked check skips the lock. The
	 * application context is stored, and the context given on later calls is ignored.
	 */
	public static FordCarSensorManager getInstance(Context context) {
		if(null == manager) {
			synchronized (FordCarSensorManager.class) {
				if(null == manager) {
					manager = new FordCarSensorManager(context.getApplicationContext());
				}
			}
		}

		return manager;
	}
	@Override
	public void connect(ConnectionCallback connection) {
		super.connect(connection);
		fordCommonManager.connect(connection);
	}

	@Override
	public void disConnect() {
		super.disConnect();
		if (mCar != null) {
			mCar.disconnect();
		}
		fordCommonManager.disConnect();

	}

    /**
     * 获取车窗开启状态
     *
     * @param windowPos
     * @return 返回WINDOW_DOOR_STATUS_CLOSE或WINDOW_DOOR_STATUS_OPEN
     */
    public int getCarWindowOpenStatus(int windowPos) {
        // Returns WINDOW_DOOR_STATUS_CLOSE for every windowPos; no car data is read.
        return WINDOW_DOOR_STATUS_CLOSE;
    }

    /**
     * 获取车门开启状态
     *
     * @param doorPos
     * @return 返回WINDOW_DOOR_STATUS_CLOSE或WINDOW_DOOR_STATUS_OPEN
     */
    public int getCarDoorOpenStatus(int doorPos) {
        return WINDOW_DOOR_STATUS_CLOSE;
    }

    /**
     * 获取车速的单位
     *
     * @return 返回SPEED_UNIT_CMS, SPEED_UNIT_MS, SPEED_UNIT_KMH
     */
    public int getCarSpeedUnit() {
        return SPEED_UNIT_KMH;
    }

    /**
     * 获取车总里程的单位
     *
     * @return 返回MILEAGE_UNIT_MILE, MILEAGE_UNIT_KM
     */
    public int getCarMileageUnit() {
        return MILEAGE_UNIT_KM;
    }

    /**
     * 获取车轮胎的气压的单位
     *
     * @return 返回TIRE_PRESSURE_UNIT_BAR, TIRE_PRESSURE_UNIT_KPA
     */
    public int getCarTirePressureUnit() {
        return TIRE_PRESSURE_UNIT_BAR;
    }

    /**
     * 获取车轮胎温度的单位
     *
     * @return 返回TIRE_TEMPERATURE_UNIT_CEN
     */
    public int getCarTireTemperatureUnit() {
        return TIRE_TEMPERATURE_UNIT_CEN;
    }

    /**
     * 获取车辆车速
     *
     * @return
     */
    public float getCarSpeed() {
        // Example: a speed event with floatValues {42.5} makes this return 42.5. A gear event
        // afterwards sets sensorType to 7, and this returns 0 until the next speed event.
        if (sensorType == 2) {
            return floatValues[0];
        } else {
            return 0;
        }
    }

    /**
     * 获取车辆驾驶模式
     *
     * @return
     */
    public int getCarDriveMode() {

        // Returns 0 when the last event was not type 11. 0 equals DRIVE_MODE_SOLO, so callers
        // cannot tell missing data from solo mode.
        if (sensorType == 11) {
            return intValues[0];
        } else {
            return 0;
        }
    }

    /**
     * 获取车辆燃油百分比
     *
     * @return
     */
    public float getCarFuelPercent() {
        return 0;
    }

    /**
     * 获取车辆燃油状态
     *
     * @return 返回FUEL_STATUS_OK或者FUEL_STATUS_WARN
     */
    public int getCarFuelWarnStatus() {
        // Always FUEL_STATUS_WARN. Fuel events set code 5 and reach listeners, but no getter reads
        // them.
        return FUEL_STATUS_WARN;
    }

    /**
     * 获取车辆续航百分比
     *
     * @return
     */
    public float getCarEndurancePercent() {
        return 0;
    }

    /**
     * 获取续航里程（预估里程）
     *
     * @return
     */
    public float getCarEnduranceMileage() {
        // Both odometer getters read the same event, index 0 here and index 1 in
        // getCarTotalMileage, so that event must carry at least two floats.
        if (sensorType == 4) {
            return floatValues[0];
        } else {
            return 0;
        }

    }

    /**
     * 获取车辆续航状态
     *
     * @return 返回ENDURANCE_STATUS_OK或者ENDURANCE_STATUS_WARN
     */
    public int getCarEnduranceWarnStatus() {
        return ENDURANCE_STATUS_WARN;
    }

    /**
     * 获取车辆总里程
     *
     * @return
     */
    public float getCarTotalMileage() {
        // Example: odometer floats {320.0, 15800.0} give 320.0 from getCarEnduranceMileage and
        // 15800.0 here.
        if (sensorType == 4) {
            return floatValues[1];
        } else {
            return 0;
        }

    }

    /**
     * 获取车辆档位
     *
     * @return
     */
    public int getCarGear() {

        // Returns 0 when the last event was not a gear event. 0 matches none of the GEAR_
        // constants, which start at 1.
        if (sensorType == 7) {
            return intValues[0];
        } else {
            return 0;
        }

    }

    /**
     * 获取车辆轮胎信息标识
     *
     * @return 返回SUPPORT_TIRE_TEMP_PRESSURE或SUPPORT_TIRE_PRESSURE
     */
    public int getCarTireSupportResult() {
        return SUPPORT_TIRE_TEMP_PRESSURE;
    }

    /**
     * 获取车轮胎温度
     *
     * @param tirePos
     * @return
     */
    public float getCarTireTemperature(int tirePos) {
        return 0;
    }

    /**
     * 获取车轮胎压力
     *
     * @param tirePos
     * @return
     */
    public float getCarTirePressure(int tirePos) {
        return 0;
    }

    /**
     * 获取车辆轮胎状态
     *
     * @return 返回TIRE_STATUS_UNNORMAL或TIRE_STATUS_NORMAL
     */
    public int getCarTireStatus(int tirePos) {
        return TIRE_STATUS_UNNORMAL;
    }


    /*  bundle 数据格式
     *  int - GPSActualVsInferredPosition_St
     *  int - GPSBFault_St
     *  int - GPSDimension_St
     *  int - GPSDirection_St_Compass
     *  int - Heading
     *  int - LatitudeDegrees
     *  int - LatitudeMinutes
     *  int - LatitudeMinutesDecimal
     *  int - HemisphereLongitudeEastern
     *  int - HemisphereLatitudeSouthern
     *  int - LongitudeDegrees
     *  int - LongitudeMinutes
     *  int - LongitudeMinutesDecimal
     *  int - MSLAltitude
     *  int - GPSSpeed_St
     *  int - UTCDay
     *  int - UTCMonth
     *  int - UTCYear
     *  int - UTCHours
     *  int - GPS_UTC_hours
     *  int - UTCMinutes
     *  int - UTCSeconds
     *  int - PositionalDop
     *  int - HorizontalDop
     *  int - VerticalDop
     *  int - GPSSatNumInView_St
     *  int - LocationServices_Data1
     *  int - LocationServices_Data2
     */
    public void sendNaviToTCU(Bundle bundle) {
        // A null bundle sends nothing. Bundle.getInt returns 0 for a missing key, so absent fields
        // go out as 0 instead of failing.
        if (bundle != null) {
        	
            int gpsActualVsInferredPosition = bundle.getInt("GPSActualVsInferredPosition_St");
            int gpsBFault = bundle.getInt("GPSBFault_St");
            int gpsDimension = bundle.getInt("GPSDimension_St");
            int gpsDirectionCompass = bundle.getInt("GPSDirection_St_Compass");
            int heading = bundle.getInt("Heading");
            int latitudeDegrees = bundle.getInt("LatitudeDegrees");
            int latitudeMinutes = bundle.getInt("LatitudeMinutes");
            int latitudeMinutesDecimal = bundle.getInt("LatitudeMinutesDecimal");
            int hemisphereLongitudeEastern = bundle.getInt("HemisphereLongitudeEastern");
            int hemisphereLatitudeSouthern = bundle.getInt("HemisphereLatitudeSouthern");
            int longitudeDegrees = bundle.getInt("LongitudeDegrees");
            int longitudeMinutes = bundle.getInt("LongitudeMinutes");
            int longitudeMinutesDecimal = bundle.getInt("LongitudeMinutesDecimal");
            int mslAltitude = bundle.getInt("MSLAltitude");
            int gpsSpeed = bundle.getInt("GPSSpeed_St");
            
            int utcDay = bundle.getInt("UTCDay");
            int utcMonth = bundle.getInt("UTCMonth");
            int utcYear = bundle.getInt("UTCYear");
            int utcHours = bundle.getInt("UTCHours");
            int gpsUtcHours = bundle.getInt("GPS_UTC_hours");
            int utcMinutes = bundle.getInt("UTCMinutes");
            int utcSeconds = bundle.getInt("UTCSeconds");
            int positionalDop = bundle.getInt("PositionalDop");
            int horizontalDop = bundle.getInt("HorizontalDop");
            int verticalDop = bundle.getInt("VerticalDop");
            
            int gpsSatNumInView = bundle.getInt("GPSSatNumInView_St");
            int locationServicesData1 = bundle.getInt("LocationServices_Data1");
            int locationServicesData2 = bundle.getInt("LocationServices_Data2");
            
            // Values are passed in the order of the key list above, after the command id.
            // sendRequestNoRsp means this method returns without any reply.
            LocationService location = new LocationService();
            location.setLocationServiceData(FordCommonManager.COMMANDID_CAR_SENSOR_7265, gpsActualVsInferredPosition, gpsBFault,gpsDimension,
            		gpsDirectionCompass,heading,latitudeDegrees,latitudeMinutes,latitudeMinutesDecimal,hemisphereLongitudeEastern,hemisphereLatitudeSouthern,longitudeDegrees,longitudeMinutes,longitudeMinutesDecimal,
            		mslAltitude,gpsSpeed,utcDay,utcMonth,utcYear,utcHours,gpsUtcHours,utcMinutes,utcSeconds,positionalDop,horizontalDop,verticalDop,gpsSatNumInView,locationServicesData1,locationServicesData2);
            fordCommonManager.sendRequestNoRsp(location);
        }
    }

    /**
     * Registers one listener for five sensor types when the Car service connects and unregisters
     * it on disconnect, keeping the sIsCarServiceConnected flag in step.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Set before the lookup, so the flag reads true even if the sensor lookup below
            // throws.
            sIsCarServiceConnected = true;
            try {
                CarSensorManager carSpmMgr = (CarSensorManager) mCar
                        .getCarManager(Car.SENSOR_SERVICE);
                // Null when the car service has no sensor service; nothing is registered then.
                if (carSpmMgr != null) {
                    // The same sensorChangedListener object is registered for each type;
                    // onSensorChanged tells the events apart by sensorType.
                    for (int type : new int[] {CarSensorManager.SENSOR_TYPE_CAR_SPEED,
                            CarSensorManager.SENSOR_TYPE_ODOMETER, CarSensorManager.SENSOR_TYPE_FUEL_LEVEL,
                            CarSensorManager.SENSOR_TYPE_GEAR, CarSensorManager.SENSOR_TYPE_IGNITION_STATE}) {
                        carSpmMgr.registerListener(sensorChangedListener, type,
                                CarSensorManager.SENSOR_RATE_NORMAL);
                    }
                }
            } catch (CarNotConnectedException e) {
                // Types registered before the exception stay registered; the rest of the loop is
                // skipped.
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sIsCarServiceConnected = false;
            try {
                CarSensorManager carSpmMgr = (CarSensorManager) mCar
                        .getCarManager(Car.SENSOR_SERVICE);
                if (carSpmMgr != null) {
                    // Unregistering by listener alone removes it for all five types in one call.
                    carSpmMgr.unregisterListener(sensorChangedListener);
                }
            } catch (CarNotConnectedException e) {
                e.printStackTrace();
            }

            // When no client was given this is skipped, and the drop shows only through the flag.
            if(null != mConnCallbackClient) {
                mConnCallbackClient.onDisConnect();
            }
        }
    };
	CarSensorManager.OnSensorChangedListener sensorChangedListener = new CarSensorManager.OnSensorChangedListener() {
		@Override
		public void onSensorChanged(CarSensorEvent carSensorEvent) {
            // Stored before the switch, for every event type, so the getters and the listeners see
            // the same array instances.
            floatValues = carSensorEvent.floatValues;
            intValues = carSensorEvent.intValues;

            // Each case sets the internal code checked by the getters, then calls the listeners in
            // list order with the matching EVENT_TYPE. Example: an ignition event sets sensorType
            // to 22 and calls onSensorChange(EVENT_TYPE_IGNITION, ...); no getter checks 22.
            switch (carSensorEvent.sensorType) {
                case CarSensorManager.SENSOR_TYPE_CAR_SPEED://车速
                    sensorType = 2;
                    // The list is copied on write, so a listener may add or remove listeners
                    // from inside its callback.
                    for(SensorChangeListener listener : mListeners) {
                        listener.onSensorChange(EVENT_TYPE_SPEED_VALUE, intValues, floatValues);
                    }
                    break;
                case CarSensorManager.SENSOR_TYPE_ODOMETER://续航里程，总里程
                    sensorType = 4;
                    for(SensorChangeListener listener : mListeners) {
                        listener.onSensorChange(EVENT_TYPE_MILEAGE_VALUE, intValues, floatValues);
                    }
                    break;
                case 11://驾驶状态
                    sensorType = 11;
                    for(SensorChangeListener listener : mListeners) {
                        listener.onSensorChange(EVENT_TYPE_DRIVE_MODE, intValues, floatValues);
                    }
                    break;
                case CarSensorManager.SENSOR_TYPE_FUEL_LEVEL://燃油
                    sensorType = 5;
                    for(SensorChangeListener listener : mListeners) {
                        listener.onSensorChange(EVENT_TYPE_FUEL, intValues, floatValues);
                    }
                    break;
                case CarSensorManager.SENSOR_TYPE_GEAR://档位
                    sensorType = 7;
                    for(SensorChangeListener listener : mListeners) {
                        listener.onSensorChange(EVENT_TYPE_GEAR, intValues, floatValues);
                    }
                    break;
                case CarSensorManager.SENSOR_TYPE_IGNITION_STATE://点火
                    sensorType = 22;
                    for(SensorChangeListener listener : mListeners) {
                        listener.onSensorChange(EVENT_TYPE_IGNITION, intValues, floatValues);
                    }
                    break;
            }
		}
	};

    private Launcher_Rsp launcher_rsp = null;
    /**
     * Handles responses on the FordCommonManager channel; any command id other than 736F is
     * ignored.
     */
    private FordCommonManager.IResponseCallback mCallback = new FordCommonManager.IResponseCallback() {
        @Override
        public void changed(int commandid, BaseResponse baseResponse) {
            switch (commandid) {
                case FordCommonManager.COMMANDID_CAR_SENSOR_736F:
                    // Kept in launcher_rsp so getOutCarTemperature can return the latest value
                    // between responses.
                    launcher_rsp = new Launcher_Rsp(baseResponse);
                    // Its own array, so the latest sensor event's values stay for the getters.
                    int[] temperatureValues = new int[] {launcher_rsp.Outside_Air_Temp_Stat};

                    for(SensorChangeListener listener : mListeners) {
                        // floatValues is null for this event, so listeners must check eventType
                        // before reading it.
                        listener.onSensorChange(EVENT_TYPE_TEMPERATURE, temperatureValues, null);
                    }
                    break;
            }
        }
    };

    public float getOutCarTemperature() {
        // Returns -1 until the first 736F response, then the last Outside_Air_Temp_Stat widened to
        // float. A reported -1 looks the same as no reading.
        return launcher_rsp==null?-1:launcher_rsp.Outside_Air_Temp_Stat;
    }

	public void addListener(SensorChangeListener listener) {
		// mListeners is set in the constructor and never reassigned, so this check passes on the
		// singleton.
		if (mListeners != null) {
			mListeners.add(listener);
		}
	}

	public void removeListener(SensorChangeListener listener) {
		if (mListeners != null) {
			// Removes only the first occurrence, so a listener added twice needs two calls.
			mListeners.remove(listener);
		}
	}

	public void clearListeners(){
		if (mListeners != null) {
			// Drops every listener, including those registered by other callers of the shared
			// instance.
			mListeners.clear();
		}
	}
	/**
	 * 车辆状态监听，
	 * 回调函数含参说明
	 * 
	 * @param eventType
	 *            {@link FordCarSensorManager#EVENT_TYPE_DRIVE_MODE
	 *            EVENT_TYPE_DRIVE_MODE}
	 *            {@link FordCarSensorManager#EVENT_TYPE_SPEED_VALUE
	 *            EVENT_TYPE_SPEED_VALUE}
	 *            {@link FordCarSensorManager#EVENT_TYPE_IGNITION
	 *            EVENT_TYPE_IGNITION}
	 *            {@link FordCarSensorManager#EVENT_TYPE_MILEAGE_VALUE
	 *            EVENT_TYPE_MILEAGE_VALUE}
	 *            {@link FordCarSensorManager#EVENT_TYPE_FUEL EVENT_TYPE_FUEL}
	 *            {@link FordCarSensorManager#EVENT_TYPE_GEAR EVENT_TYPE_GEAR}
	 *            {@link FordCarSensorManager#EVENT_TYPE_TEMPERATURE
	 *            EVENT_TYPE_TEMPERATURE}
	 * @param intValues
	 *            传感器整型数据
	 * @param floatValues
	 *            传感器浮点数据，车外温度事件时为null
	 */
	public interface SensorChangeListener {
		/**
		 * intValues and floatValues are the event's own arrays, also held for the getters and
		 * shared by all listeners of that event. Writing into them changes what later listeners
		 * and the getters read.
		 */
		void onSensorChange(int eventType, int intValues[], float floatValues[]);
	}
}
