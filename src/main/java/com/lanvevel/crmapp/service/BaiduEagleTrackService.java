/*
 * Two recorders share this instance's fields. The trace client gathers on its own side, while GPS
 * updates from LocationManager feed distance, top speed and the local track list. onStartCommand
 * sets both up, the start-trace callback then begins gathering, and onDestroy stops both and
 * builds the result from those fields.
 */
package com.lanvevel.crmapp.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.util.Log;

import com.app.kent.base.utils.TimeUtil;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.lanvevel.crmapp.bean.drive.AddTestDriveResultParameter;
import com.lanvevel.crmapp.bean.drive.TestDriveLocationDTO;
import com.lanvevel.crmapp.bean.drive.TestDrivePlaningBean;
import com.lanvevel.crmapp.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 鹰眼轨迹服务：试乘试驾导航开始时由 TestDriveNaviActivity 启动（extra "bean" 为 TestDrivePlaningBean），
 * 开启鹰眼轨迹采集并记录定位点；导航退出时被停止，按记录的轨迹算出里程、平均/最高速度和用时，
 * 以 MessageEvent(1, AddTestDriveResultParameter) 通知 TestDriveNaviActivity 打开试驾结果页。
 */
public class BaiduEagleTrackService extends Service implements OnTraceListener, LocationListener {

    private static final String TAG = "BaiduEagleTrackService";
    /**
     * 鹰眼服务 id
     */
    private static final long SERVICE_ID = 0L;

    private LBSTraceClient mTraceClient;
    private Trace mTrace;
    private TestDrivePlaningBean bean;
    private long startTime;
    /**
     * A copy of the previous fix, so later changes to the passed object cannot alter the next
     * distance step. It is null until the first update.
     */
    private Location lastLocation;
    /**
     * 里程（米）与最高速度（米/秒）
     */
    private float distance;
    private float highestSpeed;
    /**
     * Grows by one point per GPS update and goes into the result as this same list object.
     */
    private final List<TestDriveLocationDTO> track = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 一次试驾只记录一条轨迹，重复启动不重新开始
        if (intent != null && bean == null) {
            // bean also marks setup as done. If the extra is missing, bean stays null and a later
            // start command runs this setup again.
            bean = (TestDrivePlaningBean) intent.getSerializableExtra("bean");
            startTime = System.currentTimeMillis();
            mTraceClient = new LBSTraceClient(getApplicationContext());
            mTrace = new Trace(SERVICE_ID, "testdrive_" + (bean == null ? "" : bean.getItemId()));
            mTraceClient.setInterval(5, 10);
            mTraceClient.startTrace(mTrace, this);
            LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
            try {
                // Updates arrive at most every 2000 ms and only after a move of at least 5 m, so
                // jitter under 5 m adds no distance.
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 5, this);
            } catch (SecurityException | IllegalArgumentException e) {
                Log.w(TAG, "no location: " + e.getMessage());
            }
        }
        // If the system kills the process, the service is not recreated, so an interrupted drive
        // is not resumed.
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (lastLocation != null) {
            // Sums straight-line metres between consecutive fixes; for example, steps of 30 m and
            // 40 m give 70.
            distance += lastLocation.distanceTo(location);
        }
        // getSpeed is in m/s and is 0 for fixes without speed, so such fixes never lower the
        // maximum.
        highestSpeed = Math.max(highestSpeed, location.getSpeed());
        TestDriveLocationDTO point = new TestDriveLocationDTO();
        point.setLocation(location.getLatitude() + "," + location.getLongitude());
        track.add(point);
        lastLocation = new Location(location);
    }

    @Override
    public void onDestroy() {
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
        if (mTraceClient != null) {
            mTraceClient.stopGather(this);
            mTraceClient.stopTrace(mTrace, this);
        }
        // No event is posted without a plan bean, because result reads plan fields from it.
        if (bean != null) {
            EventBus.getDefault().post(new MessageEvent(1, result()));
        }
        super.onDestroy();
    }

    /**
     * 本次试驾的结果：里程 km、平均与最高速度 km/h、用时 min，起止时间，路线和轨迹点
     */
    private AddTestDriveResultParameter result() {
        // For example, 4500 m over 15 minutes gives km 4.5, hours 0.25, mileage "4.5" and average
        // "18". A top speed of 10 m/s gives "36".
        long endTime = System.currentTimeMillis();
        float km = distance / 1000f;
        float hours = (endTime - startTime) / 3600000f;
        AddTestDriveResultParameter p = new AddTestDriveResultParameter();
        p.setPlanId(bean.getItemId());
        p.setDrive_S_At(TimeUtil.milliseconds2String(startTime));
        p.setDrive_E_At(TimeUtil.milliseconds2String(endTime));
        p.setMileage(String.format(Locale.US, "%.1f", km));
        // hours is 0 when start and end fall in the same millisecond, and this check avoids
        // dividing by zero there.
        p.setAverageSpeed(String.format(Locale.US, "%.0f", hours > 0 ? km / hours : 0));
        p.setHighestSpeed(String.format(Locale.US, "%.0f", highestSpeed * 3.6f));
        // Whole minutes rounded down, so 119,999 ms gives 1.
        p.setTravelTime(String.valueOf((endTime - startTime) / 60000));
        p.setStartPoint(bean.getStartPoint());
        p.setEndPoint(bean.getEndPoint());
        p.setFirstWayPoint(bean.getFirstWayPoint());
        p.setSecondWayPoint(bean.getSecondWayPoint());
        p.setThirdWayPoint(bean.getThirdWayPoint());
        p.setDriveModelName(bean.getPlanModelName());
        p.setDriveLicense(bean.getPlanLicense());
        p.setDriveLine(bean.getPlanLine());
        p.setPlannerName(bean.getPLANNER_NAME());
        p.setDrivingAge(bean.getDRIVING_AGE());
        p.setList(track);
        return p;
    }

    @Override
    public void onStartTraceCallback(int status, String message) {
        // 轨迹服务开启后开始采集
        if (status == 0) {
            mTraceClient.startGather(this);
        }
    }

    @Override
    public void onStopTraceCallback(int status, String message) {
    }

    @Override
    public void onStartGatherCallback(int status, String message) {
        // This is only logged. The result totals come from the GPS listener, not from gathered
        // trace points.
        Log.i(TAG, "startGather: " + status + " " + message);
    }

    @Override
    public void onStopGatherCallback(int status, String message) {
    }
}
