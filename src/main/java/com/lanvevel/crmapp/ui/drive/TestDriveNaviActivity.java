/*
 * Opens the map SDK's built-in route and navigation page for a planned test drive, using the plan
 * passed in the launching intent. The start point, end point and up to three way points are each
 * parsed from a "lat,lng" string. The activity sets no layout of its own and serves as the
 * navigation callback. When navigation starts, it starts BaiduEagleTrackService with the same
 * plan; when the page exits, it either stops that service or finishes. EventBus stays registered
 * from onStart to onDestroy, so a message with code 1 opens the result screen and closes this
 * activity.
 */
package com.lanvevel.crmapp.ui.drive;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.app.kent.base.utils.StringUtil;
import com.lanvevel.crmapp.bean.drive.AddTestDriveResultParameter;
import com.lanvevel.crmapp.bean.drive.TestDrivePlaningBean;
import com.lanvevel.crmapp.service.BaiduEagleTrackService;
import com.lanvevel.crmapp.utils.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestDriveNaviActivity extends AppCompatActivity implements INaviInfoCallback {

    /**
     * Test drive plan read in onCreate and forwarded unchanged to the tracking service in
     * onStartNavi.
     */
    private TestDrivePlaningBean bean;
    /**
     * Set only in onStartNavi. onExitPage reads it to choose between stopping the service and
     * finishing.
     */
    private boolean mIsStartNavi = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // There is no null check, so a missing "bean" extra throws at the first getter call below.
        bean = (TestDrivePlaningBean) getIntent().getSerializableExtra("bean");

        Poi start = null;
        // Each location is "lat,lng". For example, "31.2,121.4" splits into latitude 31.2 and
        // longitude 121.4. A string with no comma throws ArrayIndexOutOfBoundsException, and a
        // non-numeric part throws NumberFormatException. An empty string leaves start null.
        if (!StringUtil.isEmpty(bean.getStartPointLocal())) {
            String[] latLong = bean.getStartPointLocal().split(",");
            start = new Poi(bean.getStartPoint(), new LatLng(Double.valueOf(latLong[0]), Double.valueOf(latLong[1])), "");
        }
        Poi end = null;
        if (!StringUtil.isEmpty(bean.getEndPointLocal())) {
            String[] latLong = bean.getEndPointLocal().split(",");
            end = new Poi(bean.getEndPoint(), new LatLng(Double.valueOf(latLong[0]), Double.valueOf(latLong[1])), "");
        }
        // Way points are appended in first, second, third order and empty ones are skipped, so the
        // list holds zero to three entries in plan order.
        List<Poi> list = new ArrayList<>();
        if (!StringUtil.isEmpty(bean.getFirstWayPointLocal())) {
            String[] latLong = bean.getFirstWayPointLocal().split(",");
            Poi poi = new Poi(bean.getFirstWayPoint(), new LatLng(Double.valueOf(latLong[0]), Double.valueOf(latLong[1])), "");
            list.add(poi);
        }
        if (!StringUtil.isEmpty(bean.getSecondWayPointLocal())) {
            String[] latLong = bean.getSecondWayPointLocal().split(",");
            Poi poi = new Poi(bean.getSecondWayPoint(), new LatLng(Double.valueOf(latLong[0]), Double.valueOf(latLong[1])), "");
            list.add(poi);
        }
        if (!StringUtil.isEmpty(bean.getThirdWayPointLocal())) {
            String[] latLong = bean.getThirdWayPointLocal().split(",");
            Poi poi = new Poi(bean.getThirdWayPoint(), new LatLng(Double.valueOf(latLong[0]), Double.valueOf(latLong[1])), "");
            list.add(poi);
        }

        AmapNaviParams naviParams  = new AmapNaviParams(start, list, end, AmapNaviType.DRIVER);
        naviParams.setUseInnerVoice(true);
        // Passing this activity as the callback routes every navigation event below to it.
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), naviParams, this);
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String palyText) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onArriveDestination(boolean isEmulator) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onStartNavi(int i) {
        Log.i("TestDriveNaviActivity", "onStartNavi:" + i);
        mIsStartNavi = true;
        Intent intent = new Intent(TestDriveNaviActivity.this, BaiduEagleTrackService.class);
        intent.putExtra("bean", bean);
        // The service receives the same plan under the same "bean" key.
        startService(intent);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(final int i) {
        // After navigation has started, this activity is closed from onMessageEvent instead
        if (mIsStartNavi)
        {
            // Only the navigation page is closed and tracking stopped; the activity stays open
            // until the code 1 event arrives.
            AmapNaviPage.getInstance().exitRouteActivity();
            stopService(new Intent(TestDriveNaviActivity.this, BaiduEagleTrackService.class));
        }
        else
        {
            // Navigation never started, so no service was launched and the activity simply closes.
            finish();
        }
    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    /**
     * Runs on the main thread, so starting the next activity and calling finish happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgCode()) {
            case 1: {
                // The cast assumes code 1 always carries an AddTestDriveResultParameter; other
                // data throws ClassCastException. Other codes are ignored.
                TestDriveResultActivity.jump(TestDriveNaviActivity.this, (AddTestDriveResultParameter)event.getData());
                finish();
            }
            break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the foreground, and EventBus throws if
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(TestDriveNaviActivity.this)) {
            EventBus.getDefault().register(TestDriveNaviActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than in onStop keeps events arriving while the navigation page
        // covers this activity.
        if (EventBus.getDefault().isRegistered(TestDriveNaviActivity.this)) {
            EventBus.getDefault().unregister(TestDriveNaviActivity.this);
        }
        super.onDestroy();
    }
}
