/*
 * Walks the test-drive screens as zhangwei against CrmServer: adding and editing plans, picking
 * customers, cars and photos, cancelling, navigating with tracking, and reading results, lists and
 * filters. Each screen is built through open, which records its controller so tearDown can destroy
 * it. follow opens whatever a screen started, using the intent it sent. Picker choices that arrive
 * through EventBus are posted directly as dictionary entries. Checks read rows of the server's
 * testDrives table, which holds seven rows whenever no new plan is saved, together with the
 * toasts, texts and rows on screen.
 */
package com.lanvevel.crmapp.ui.drive;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.kent.base.common.DictionaryBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.bean.drive.TestDrivePlaningBean;
import com.lanvevel.crmapp.service.BaiduEagleTrackService;
import com.lanvevel.crmapp.ui.common.ConditionQueryActivity;
import com.lanvevel.crmapp.ui.drive.fragment.DriveCompleteFragment;
import com.lanvevel.crmapp.ui.drive.fragment.DrivePlanFragment;
import com.lanvevel.crmapp.ui.drive.fragment.DriveWaitPlanFragment;
import com.lanvevel.crmapp.ui.submarine.SubmarineActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import crmserver.CrmServer;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static com.lanvevel.crmapp.JobTestSupport.viewWithText;
import static crmserver.CrmState.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test drives through the screens of ui.drive against the back end's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DriveJobTest {

    /**
     * Controllers of every screen built through open, so tearDown can run the rest of each one's
     * life cycle.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        loginAs("zhangwei", "GHS");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            try {
                // Each screen is paused, stopped and destroyed in that order; a screen that throws
                // because it already finished is skipped.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    private <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Built through resume and made visible, then registered for teardown before it is
        // returned.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup().visible();
        opened.add(c);
        return c.get();
    }

    private <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // extras are key/value pairs: ("itemId", "999") puts one extra. An odd count fails with an
        // index error at the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(intent, screen);
    }

    /** Opens the screen the activity started last (with the intent it sent). */
    private <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Consumes the next started activity, so a second follow on the same screen sees the one
        // started after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(next, screen);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Sets the text directly, without key events or focus changes.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Waits for any toast and returns the latest. A later call in the same test therefore
        // returns at once and relies on the tap before it having shown its toast already.
        await(() -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsonObject drive(String itemId) {
        return CrmServer.state().find("testDrives", "itemId", itemId);
    }

    /** Picks province and city in the address dialog the screen shows. */
    private static void pickAddress(String... names) {
        // Works on the latest dialog, the address picker the tap opened. Each name is matched by
        // equals against the items of the first ListView in it; a name that is not listed is
        // skipped without error.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String name : names) {
            // Idling before each pick lets the list refill with the cities of the chosen province
            // before the next name is matched.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i))) {
                    list.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }

    /**
     * Depth-first search that checks the view itself, then its children in order, and returns the
     * first match or null.
     */
    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The customer, phone, gender and city of the add form. */
    private static void fillCustomer(TestDriveAddActivity a, String name, String phone) {
        type(a, R.id.et_customer, name);
        type(a, R.id.et_phone, phone);
        a.findViewById(R.id.sex1Radio).performClick();
        // Picking 广东省 then 广州市 is what the saved row later stores as CITY_CODE 440100.
        a.findViewById(R.id.tvCity).performClick();
        pickAddress("广东省", "广州市");
        type(a, R.id.et_driving_age, "3");
    }

    @Test
    public void planIsAddedAndWaitsToBePlanned() {
        TestDriveAddActivity a = open(TestDriveAddActivity.class);
        assertTrue(shows(root(a), "新增试乘试驾"));
        fillCustomer(a, "林涛", "13900000099");
        a.findViewById(R.id.saveText).performClick();
        await(a::isFinishing);
        assertEquals("试乘试驾添加成功", toast());
        // The row is found by the phone typed. With testDriveType2Radio not chosen, the plan is
        // saved with planStatus 20211001 and planner E0001.
        JsonObject d = CrmServer.state().find("testDrives", "planmobile", "13900000099");
        assertEquals("林涛", str(d, "planCustomerName"));
        assertEquals("20211001", str(d, "planStatus"));
        assertEquals("440100", str(d, "CITY_CODE"));
        assertEquals("10011001", str(d, "gender"));
        assertEquals("E0001", str(d, "planEmployeeNo"));
    }

    @Test
    public void driveBookedFromACustomersDetailsShowsInTheirTestDriveTab() {
        // The details screen's extras as key/value pairs, with an empty clue id; the same array
        // reopens the details later.
        String[] customer = {"intent_extra_id", "60002", "intent_clue_id", "", "intent_action_id", "63002",
                "intent_user_id", "62002", "intent_potential_sustomers_id", "61002", "isFrom", "list"};
        SubmarineActivity details = open(SubmarineActivity.class, customer);
        awaitText(root(details), "吴敏");
        details.findViewById(R.id.sub_tv_td).performClick();
        TestDriveAddActivity a = follow(details, TestDriveAddActivity.class);
        assertEquals("吴敏", text(a, R.id.et_customer));
        a.findViewById(R.id.sex2Radio).performClick();
        a.findViewById(R.id.tvCity).performClick();
        pickAddress("广东省", "深圳市");
        type(a, R.id.et_driving_age, "2");
        a.findViewById(R.id.saveText).performClick();
        await(a::isFinishing);

        // A fresh details screen reloads from the server, and its second page's test-drive list
        // must then hold two rows.
        SubmarineActivity again = open(SubmarineActivity.class, customer);
        ((ViewPager) again.findViewById(R.id.sub_vp)).setCurrentItem(1);
        await(() -> ((RecyclerView) again.findViewById(R.id.sub_test_drive_rv)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void customerIsPickedFromThePlannersPotentialCustomers() {
        TestDriveAddActivity a = open(TestDriveAddActivity.class);
        a.findViewById(R.id.ll_customer).performClick();
        TestDriveCustomerListAT customers = follow(a, TestDriveCustomerListAT.class);
        awaitText(root(customers), "周杰");
        assertTrue(shows(root(customers), "星驰S7"));
        ((View) viewWithText(root(customers), "周杰").getParent().getParent()).performClick();
        assertTrue(customers.isFinishing());
        assertEquals("周杰", text(a, R.id.et_customer));
        assertEquals("13912340001", text(a, R.id.et_phone));
    }

    @Test
    public void addFormRefusesAMissingCustomerOrCar() {
        TestDriveAddActivity a = open(TestDriveAddActivity.class);
        a.findViewById(R.id.saveText).performClick();
        assertEquals("客户名称不能为空", toast());

        // With type 2, customer, time and type entry filled, the missing plate is what stops this
        // save.
        a.findViewById(R.id.testDriveType2Radio).performClick();
        fillCustomer(a, "林涛", "13900000099");
        type(a, R.id.tv_plan_time, "2024-07-08");
        // Posts the first 1911 dictionary entry on EventBus as the source-list picker would, so
        // the form gets the choice without that screen.
        EventBus.getDefault().post(dict("1911").get(0));
        a.findViewById(R.id.saveText).performClick();
        assertEquals("车牌号不能为空", toast());
        // Seven rows remain, so neither refused save reached the server.
        assertEquals(7, CrmServer.state().table("testDrives").size());
    }

    /** A dictionary list, whose entries the source-list picker posts. */
    private static List<DictionaryBean.Data> dict(String type) {
        // A type missing from the dictionary gives null, and the caller's get then fails.
        return CrmApp.sDictionaryBean.dict.get(type);
    }

    @Test
    public void planFoundByPhoneIsRegisteredWithCarAndUploadedPhotos() throws Exception {
        TestDriveAddActivity a = open(TestDriveAddActivity.class);
        a.findViewById(R.id.testDriveType2Radio).performClick();
        fillCustomer(a, "周杰", "13912340001");
        // the customer's plan, looked up by phone
        a.findViewById(R.id.tvTestDriveByMobile).performClick();
        TestDrivePlanByMobileActivity plans = follow(a, TestDrivePlanByMobileActivity.class);
        awaitText(root(plans), "计划执行时间：2024-07-01");
        ((View) viewWithText(root(plans), "试乘试驾省市：广东省广州市").getParent()).performClick();
        assertEquals("2024-07-01 00:00:00 广东省 广州市", text(a, R.id.tvTestDriveByMobile));
        EventBus.getDefault().post(dict("1911").get(1));
        // the car, from the picker
        a.findViewById(R.id.vehicleMark_search).performClick();
        TestDriveCarListAT cars = follow(a, TestDriveCarListAT.class);
        // Tapping the parent of the plate text selects the car; the form then shows its plate and
        // series model.
        awaitText(root(cars), "车牌:粤A67890");
        ((View) viewWithText(root(cars), "车牌:粤A67890").getParent()).performClick();
        assertEquals("粤A67890", text(a, R.id.edit_tv_vehicleMark));
        assertEquals("星驰X5 标准版", text(a, R.id.tv_seriesModel));
        // agreement and ID card, each from the album through the crop
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Agreement first, then ID card. choosePhoto returns only after its upload ends, so the
        // two uploads never overlap.
        choosePhoto(a, R.id.ll_uploadfile);
        choosePhoto(a, R.id.ll_cardfile);
        a.findViewById(R.id.saveText).performClick();
        await(a::isFinishing);

        // Plan 1 is updated in place with status 20211002 and the plate, and the table still holds
        // seven rows.
        JsonObject d = drive("1");
        assertEquals("20211002", str(d, "planStatus"));
        assertEquals("粤A67890", str(d, "planLicense"));
        assertEquals(7, CrmServer.state().table("testDrives").size());
        // The two uploads must give different URLs, and each must be served with content type
        // image/jpg.
        assertNotEquals(str(d, "uploadfile"), str(d, "cardfile"));
        for (String file : new String[]{str(d, "uploadfile"), str(d, "cardfile")}) {
            URL url = new URL(file);
            assertEquals("image/jpg", url.openConnection().getContentType());
        }
    }

    /** Album pick, crop, upload. */
    private static void choosePhoto(TestDriveAddActivity a, int slot) throws Exception {
        a.findViewById(slot).performClick();
        // The slot opens a chooser dialog; 从相册选择 starts an ACTION_PICK for a result.
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Any content URI serves as the pick result; the form answers by starting a crop whose
        // EXTRA_OUTPUT names the file to write.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // No crop runs here, so a 40×30 JPEG is written at the crop's output path, folders first,
        // before the crop result is returned.
        out.getParentFile().mkdirs();
        try (FileOutputStream s = new FileOutputStream(out)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, s);
        }
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The loading layout shows during the upload and goes away when it ends; waiting for GONE
        // keeps the next step after the upload.
        assertEquals(View.VISIBLE, a.findViewById(R.id.loadingLayout).getVisibility());
        await(() -> a.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
    }

    @Test
    public void plannedDriveIsShownAndEdited() {
        // as the 计划中 row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestDriveAddActivity.class);
        // itemId 3 with the int extra type 1, the way the 计划中 row opens an existing plan for
        // editing.
        TestDriveAddActivity edit = open(intent.putExtra("itemId", "3").putExtra("type", 1), TestDriveAddActivity.class);
        awaitText(root(edit), "郑浩");
        assertTrue(shows(root(edit), "编辑试乘试驾"));
        assertEquals("粤A12345", text(edit, R.id.edit_tv_vehicleMark));
        assertEquals("广东省 广州市", text(edit, R.id.tvCity));
        type(edit, R.id.et_driving_age, "8");
        // switching the loaded type clears the time range: picked again
        assertEquals("", text(edit, R.id.tv_timerange));
        // Entry 2 of 1911 is posted as the type chosen again. The save then moves plan 3 to
        // 20211002 and stores driving age 8.
        EventBus.getDefault().post(dict("1911").get(2));
        edit.findViewById(R.id.saveText).performClick();
        await(edit::isFinishing);
        assertEquals("试乘试驾编辑成功", toast());
        assertEquals("8", str(drive("3"), "DRIVING_AGE"));
        assertEquals("20211002", str(drive("3"), "planStatus"));
    }

    @Test
    public void unknownDriveIsRefused() {
        // An itemId the server lacks gives a toast and leaves the form empty.
        TestDriveAddActivity a = open(TestDriveAddActivity.class, "itemId", "999");
        assertEquals("试乘试驾记录不存在", toast());
        assertEquals("", text(a, R.id.et_customer));
    }

    @Test
    public void cancelNeedsAReasonAndTheOtherReasonATextAndLeavesTheLists() {
        TestDriveActivityList list = open(TestDriveActivityList.class);
        View wait = page(list, DriveWaitPlanFragment.class);
        awaitText(wait, "周杰");
        // The left button of 周杰's row opens the cancel screen for that plan.
        row(wait, "周杰").findViewById(R.id.tv_test_drive_left).performClick();
        TestDriveCancelActivity a = follow(list, TestDriveCancelActivity.class);
        assertTrue(shows(root(a), "13912340001"));
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择取消原因", toast());
        a.findViewById(R.id.tv_cancel_reason).performClick();
        // The reason picker is started with type test_drive_cancel_reson; its choice is then
        // posted directly on EventBus.
        assertEquals("test_drive_cancel_reson", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
        EventBus.getDefault().post(dict("8099").get(2));   // 其他: needs a remark
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入备注", toast());
        type(a, R.id.et_remarks, "客户出差");
        a.findViewById(R.id.tv_save).performClick();
        await(a::isFinishing);
        // Plan 1 moves to 20211004 with the remark stored as otherReason. The waiting page then
        // drops 周杰 and still shows 吴敏.
        assertEquals("20211004", str(drive("1"), "planStatus"));
        assertEquals("客户出差", str(drive("1"), "otherReason"));
        await(() -> !shows(wait, "周杰") && shows(wait, "吴敏"));
    }

    @Test
    public void navigationTracksTheDriveAndRecordsItsResult() {
        // Plan 3's server row is turned into the bean the navigation screen takes as its bean
        // extra.
        TestDrivePlaningBean bean = new Gson().fromJson(drive("3"), TestDrivePlaningBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestDriveNaviActivity.class);
        TestDriveNaviActivity navi = open(intent.putExtra("bean", bean), TestDriveNaviActivity.class);
        // AMap reports the start of navigation: tracking starts
        navi.onStartNavi(1);
        // onStartNavi must start BaiduEagleTrackService. The service is then built by hand with
        // that intent, since Robolectric does not run started services itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BaiduEagleTrackService.class.getName(), started.getComponent().getClassName());
        // Fine location is granted before the service is created, so its location requests are
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<BaiduEagleTrackService> service =
                Robolectric.buildService(BaiduEagleTrackService.class, started).create().startCommand(0, 1);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Two fixes 60 s apart (1,000,000 and 1,060,000 ms) on the same longitude and 0.009° of
        // latitude apart: 0.009 × 111.2 km ≈ 1.0 km, shown as 1.0km. The top speed of 20 m/s is 72
        // km/h.
        shadowOf(lm).simulateLocation(location(23.1290, 113.2640, 10f, 1000000L));
        shadowOf(lm).simulateLocation(location(23.1380, 113.2640, 20f, 1060000L));
        // Idling delivers the simulated fixes to the service's listeners.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the driver leaves the route page: tracking stops and hands over the result
        navi.onExitPage(0);
        assertEquals(BaiduEagleTrackService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertTrue(navi.isFinishing());
        TestDriveResultActivity result = follow(navi, TestDriveResultActivity.class);
        awaitText(root(result), "72km/h");
        assertEquals("1.0km", text(result, R.id.tv_mileage));
        // The server row carries the result too: status 20211003, mileage 1.0 and a track of the
        // two fixes.
        JsonObject d = drive("3");
        assertEquals("20211003", str(d, "planStatus"));
        assertEquals("1.0", str(d, "mileage"));
        assertEquals(2, d.getAsJsonArray("track").size());
    }

    private static Location location(double lat, double lng, float speed, long time) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setSpeed(speed);
        l.setTime(time);
        // Elapsed-realtime nanoseconds are the same time in ms × 1,000,000, so both clocks agree:
        // 1,060,000 ms gives 1.06×10^12 ns.
        l.setElapsedRealtimeNanos(time * 1000000L);
        return l;
    }

    @Test
    public void resultFiguresAndAssessmentOfAPerformedDrive() {
        TestDriveActivityList list = open(TestDriveActivityList.class);
        View done = page(list, DriveCompleteFragment.class);
        awaitText(done, "孙磊");
        // On a completed row the right button opens the result and the left button opens the
        // assessment.
        row(done, "孙磊").findViewById(R.id.tv_test_drive_right).performClick();
        TestDriveResultActivity result = follow(list, TestDriveResultActivity.class);
        awaitText(root(result), "18.6km");
        assertEquals("2次", text(result, R.id.tv_emergency_brake_number));
        assertEquals("72km/h", text(result, R.id.tv_high_velocity));
        assertEquals("40min", text(result, R.id.tv_travel_time));

        row(done, "孙磊").findViewById(R.id.tv_test_drive_left).performClick();
        TestDriveAssessActivity assess = follow(list, TestDriveAssessActivity.class);
        awaitText(root(assess), "希望增加夜间试驾");
        assertEquals("非常满意", text(assess, R.id.tv_RatingBar));
        assertEquals("一个月内", text(assess, R.id.tv_RatingBar11));
        assertEquals("孙磊", text(assess, R.id.tv_customerName));

        // Plan 1 has not been performed, so its result screen shows only a toast.
        open(TestDriveResultActivity.class, "itemId", "1");
        assertEquals("该试乘试驾尚未执行", toast());

        // a row tapped while the list reloads (its data cleared) opens nothing
        done.findViewById(R.id.head_search).performClick();
        row(done, "孙磊").performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        awaitText(done, "孙磊");
    }

    @Test
    public void listsByStateSearchAndFilterAndContactTheCustomer() {
        TestDriveActivityList list = open(TestDriveActivityList.class);
        View wait = page(list, DriveWaitPlanFragment.class);
        View planned = page(list, DrivePlanFragment.class);
        awaitText(wait, "周杰");
        awaitText(planned, "郑浩");
        assertTrue(shows(wait, "吴敏"));
        // Each page lists only its own state's drives: 郑浩 appears on the planned page and not the
        // waiting page, and 钱丽 is absent from the planned page.
        assertFalse(shows(wait, "郑浩"));
        assertTrue(shows(planned, "王芳"));
        assertFalse(shows(planned, "钱丽"));
        // text, phone and dial of a row
        row(planned, "郑浩").findViewById(R.id.iv_sms).performClick();
        assertEquals("smsto:13912340003", shadowOf(list).getNextStartedActivity().getDataString());
        row(planned, "郑浩").findViewById(R.id.iv_phone).performClick();
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "呼叫").performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912340003", dial.getDataString());
        // search, then the region filter
        ((TextView) wait.findViewById(R.id.head_et_search)).setText("吴");
        wait.findViewById(R.id.head_search).performClick();
        await(() -> !shows(wait, "周杰") && shows(wait, "吴敏"));
        // The region filter is set on the list, not on one page. Choosing 广东省 深圳市 drops 郑浩 from
        // the planned page while 吴敏 stays on the waiting page.
        list.findViewById(R.id.baseProvice).performClick();
        ConditionQueryActivity q = follow(list, ConditionQueryActivity.class);
        q.findViewById(R.id.cityLin).performClick();
        pickAddress("广东省", "深圳市");
        q.findViewById(R.id.okText).performClick();
        await(() -> !shows(planned, "郑浩") && shows(wait, "吴敏"));
        // adding after filtering opens the add screen
        viewWithText(root(list), "新增").performClick();
        assertTrue(shows(root(follow(list, TestDriveAddActivity.class)), "新增试乘试驾"));
    }

    private static View page(TestDriveActivityList list, Class<? extends Fragment> type) {
        // The first fragment of the given class supplies the page view; if none is found, the test
        // fails with the class's name.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The shown row of a list page that holds the text. */
    private static View row(View page, String text) {
        // Only rows the RecyclerView currently holds as children are searched, and the first one
        // showing the text is returned.
        RecyclerView rv = find(page, RecyclerView.class);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void carPickerFiltersByCityAndClass() {
        TestDriveCarListAT cars = open(TestDriveCarListAT.class);
        awaitText(root(cars), "车牌:粤A67890");
        cars.findViewById(R.id.baseProvice).performClick();
        TestDriveConditionQueryActivity q = follow(cars, TestDriveConditionQueryActivity.class);
        // type1Radio together with 深圳市 leaves 粤B24680 and hides 粤A67890 and 粤A12345.
        q.findViewById(R.id.type1Radio).performClick();
        q.findViewById(R.id.cityLin).performClick();
        pickAddress("广东省", "深圳市");
        q.findViewById(R.id.okText).performClick();
        await(() -> !shows(root(cars), "车牌:粤A67890") && shows(root(cars), "车牌:粤B24680"));
        assertFalse(shows(root(cars), "车牌:粤A12345"));

        // the filter opens with the class chosen; clearing it brings back every car
        cars.findViewById(R.id.baseProvice).performClick();
        TestDriveConditionQueryActivity again = follow(cars, TestDriveConditionQueryActivity.class);
        // cancelText clears the chosen class and region, so confirming shows 粤A67890 and 粤A12345
        // again.
        again.findViewById(R.id.cancelText).performClick();
        again.findViewById(R.id.okText).performClick();
        await(() -> shows(root(cars), "车牌:粤A67890") && shows(root(cars), "车牌:粤A12345"));
    }
}
