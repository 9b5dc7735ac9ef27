/*
 * Drives the potential-customer screens under Robolectric against the in-process CrmServer state.
 * Each test logs in as a role, opens screens with open or start, and checks both the views and the
 * server's customer, action, review and reception records. Every screen built here goes into
 * OPENED, so closeScreens can pause, stop and destroy it after the test. open turns alternating
 * name and value arguments into intent extras and builds the screen while holding the server
 * state's lock, then lays out the window at a fixed size; start builds a screen from an intent
 * that another screen sent. data and rows read a list's adapter, and clickRow waits for a laid-out
 * row showing a text before clicking that row or a view inside it.
 */
package com.lanvevel.crmapp.ui.submarine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ShadowNullTextToast;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.submarine.ReasonListBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import crmserver.CrmServer;
import crmserver.CrmState;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Potential customers: lists, waiting and overdue follow-ups, details, follow-up, edit, add, hand-over,
 * distribution, lost-deal review, reception records; through
 * the screens against stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNullTextToast.class)
public class SubmarineJobTest {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Screens left open would still answer the EventBus events of the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : OPENED) {
            // Drives each screen through pause, stop and destroy, in that order.
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /**
     * Extras come in name and value pairs: names must be Strings and values Integer or String, any
     * other value type fails the cast, and an odd count throws when i + 1 runs past the end.
     */
    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // For example ("isFrom", "list", "intent_extra_enter_type", 0) gives a String extra isFrom
        // and an int extra intent_extra_enter_type.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                // The cast to int picks putExtra's int overload, so the screen reads the value
                // with getIntExtra.
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        // As on a device, the first frame (the pagers make their pages) comes before any answer: the server
        // answers once the screen is laid out.
        synchronized (CrmServer.state()) {
            // Building and laying out happen while the state's lock is held, so a server answer
            // that takes the same lock has to wait until the first layout is done.
            ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup().visible();
            OPENED.add(c);
            T a = c.get();
            View d = a.getWindow().getDecorView();
            // Measures and lays out the whole window at exactly 480 by 1600 pixels, so pager pages
            // and list rows have a size before the lock is released.
            d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 480, 1600);
            return a;
        }
    }

    /** A screen started with the intent its caller sent. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Same build as open, but with the caller's intent and with no lock and no forced layout.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup().visible();
        OPENED.add(c);
        return c.get();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The view of the n-th fragment of a paged screen. */
    static View page(Activity a, int n) {
        // Index n counts in the fragment manager's list; it throws if fewer than n + 1 fragments
        // exist.
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(n).getView();
    }

    static JsonObject customer(String id) {
        // Returns the live record, so later reads see the changes the screens made.
        return CrmServer.state().find("customers", "customerBusinessId", id);
    }

    static void awaitToast(String text) {
        // Only the latest toast counts here; String.valueOf turns a missing toast into the text
        // null, so equals is never called on null.
        await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The rows the list holds, as JSON. */
    static String data(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // Serialises the adapter's whole data list with Gson, so a name is found even in rows that
        // are not laid out; returns an empty string before an adapter is set, and expects a
        // BaseQuickAdapter.
        return rv.getAdapter() == null ? "" : new Gson().toJson(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData());
    }

    static int rows(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // 0 before an adapter is set, so an await on the count keeps polling.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @Test
    public void job64_listByTabThenSearchByNameOrPhone() {
        loginAs("zhangwei", "GHS");
        Activity a = open(SubmarineActivityList.class);
        View all = page(a, 0);
        // The all tab holds five of this planner's customers, and a customer of another planner is
        // missing.
        await(() -> rows(all) == 5);
        assertTrue(data(all).contains("吴敏") && data(all).contains("孙磊") && !data(all).contains("钱丽"));
        // The fourth page holds exactly one row.
        View big = page(a, 3);
        awaitText(big, "郑浩");
        assertEquals(1, rows(big));

        // A name fragment searches by name.
        type(all, R.id.head_et_search, "吴");
        all.findViewById(R.id.head_search).performClick();
        await(() -> data(all).contains("吴敏") && !data(all).contains("周杰"));
        // Eleven digits search by phone.
        type(all, R.id.head_et_search, "13912340003");
        all.findViewById(R.id.head_search).performClick();
        await(() -> data(all).contains("郑浩") && !data(all).contains("吴敏"));
        // 11 characters that are not all digits: the list is emptied and nothing is asked
        type(all, R.id.head_et_search, "1391234000x");
        all.findViewById(R.id.head_search).performClick();
        // Drains the main looper so that any pending work has run before the emptied list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", data(all));
    }

    @Test
    public void job65_66_waitingByDaysAndOverdue() {
        loginAs("zhangwei", "GHS");
        // Opened with enter type 4, the waiting screen titles its tabs with counts per day range.
        Activity wait = open(SubmarineWaitActivity.class, "intent_extra_enter_type", 4);
        awaitText(root(wait), "1天内(1)");
        assertTrue(shows(root(wait), "3天内(2)") && shows(root(wait), "7天内(3)"));
        await(() -> data(page(wait, 0)).contains("周杰"));
        // The first tab lists only the shortest range.
        assertFalse(data(page(wait, 0)).contains("吴敏"));
        ((ViewPager) wait.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The third tab's rows are checked after switching the pager to it.
        await(() -> data(page(wait, 2)).contains("王芳") && data(page(wait, 2)).contains("吴敏"));

        // The overdue screen lists only overdue customers and marks them so.
        Activity overdue = open(SubmarineOverdueActivity.class, "intent_extra_enter_type", 0);
        await(() -> data(page(overdue, 0)).contains("郑浩"));
        assertTrue(shows(page(overdue, 0), "逾期"));
        assertFalse(data(page(overdue, 0)).contains("周杰"));
    }

    @Test
    public void job67_detailsWithFollowAndReceptionTabs_blindOrderPage() {
        loginAs("zhangwei", "GHS");
        // The detail is opened with every id the list would pass, and isFrom is set to list.
        Activity a = open(SubmarineActivity.class, "intent_extra_id", "60001", "intent_clue_id", "40001",
                "intent_action_id", "63001", "intent_user_id", "62001", "intent_potential_sustomers_id", "61001",
                "isFrom", "list");
        View v = root(a);
        awaitText(v, "周杰");
        assertTrue(shows(v, "(广东省广州市)") && shows(v, "关注续航") && shows(v, "盲订"));
        // The first tab's follow-up text is shown before the tabs are switched.
        awaitText(v, "电话沟通，约周末到店");
        ((ViewPager) a.findViewById(R.id.sub_vp)).setCurrentItem(1);
        awaitText(v, "09:00-11:00");
        ((ViewPager) a.findViewById(R.id.sub_vp)).setCurrentItem(3);
        awaitText(v, "到店看车，试坐");

        a.findViewById(R.id.sub_tv_blind).performClick();
        // The blind-order button starts the page screen, whose loaded URL ends with the customer
        // id.
        Intent next = shadowOf(a).getNextStartedActivity();
        Activity blind = start(SubmarineBlindActivity.class, next);
        WebView web = blind.findViewById(R.id.webView);
        assertEquals("http://crm-release.example/#/web/phase1/60001", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void job68_unknownCustomerShowsTheServersMessage() {
        loginAs("zhangwei", "GHS");
        // An unknown customer id makes the server answer with a message, which is shown as a
        // toast.
        open(SubmarineActivityFu.class, "customerBusinessId", "99999", "actionId", "", "isFrom", "detail");
        awaitToast("潜客不存在");
    }

    @Test
    public void job68_followUpSetsLevelAndNextDate() {
        loginAs("zhangwei", "GHS");
        Activity a = open(SubmarineActivityFu.class, "customerBusinessId", "60002", "actionId", "63002", "isFrom", "detail");
        awaitText(root(a), "星驰X5");
        a.findViewById(R.id.type1Radio).performClick();
        a.findViewById(R.id.level1Radio).performClick();
        // Waits until picking a type and a level has filled the next action date, which the save
        // then sends.
        await(() -> !a.<android.widget.TextView>findViewById(R.id.nextActionDateText).getText().toString().isEmpty());
        type(root(a), R.id.sub_fu_et, "电话回访，周六试驾");
        a.findViewById(R.id.saveText).performClick();
        awaitToast("潜客跟进成功");
        JsonObject c = customer("60002");
        assertEquals("15191001", CrmState.str(c, "intentLevel"));
        // The planned date is stored as epoch milliseconds and must lie after the current time.
        assertTrue(Long.parseLong(CrmState.str(c, "planActionDate")) > System.currentTimeMillis());
        // The follow-up text is stored as a new action record.
        assertNotNull(CrmServer.state().find("actions", "SCENE", "电话回访，周六试驾"));
    }

    @Test
    public void job68_followUpChecks_lostLevelNeedsAReasonThenGoesToReview() {
        loginAs("zhangwei", "GHS");
        Activity a = open(SubmarineActivityFu.class, "customerBusinessId", "60004", "actionId", "63004", "isFrom", "detail");
        awaitText(root(a), "星驰X5");
        // Checks run in order, follow-up type first; the level chosen here also needs a defeat
        // reason.
        a.findViewById(R.id.level4Radio).performClick();
        a.findViewById(R.id.saveText).performClick();
        assertEquals("跟进方式不能为空", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.type2Radio).performClick();
        a.findViewById(R.id.saveText).performClick();
        assertEquals("战败原因不能为空", ShadowToast.getTextOfLatestToast());
        ReasonListBean.DataBean reason = new ReasonListBean.DataBean();
        reason.setDEFEAT_REASON_ID("15621001");
        reason.setDR_DESC("价格原因");
        // The reason is posted on EventBus, as the reason picker would post it.
        EventBus.getDefault().post(reason);
        a.findViewById(R.id.saveText).performClick();
        awaitToast("潜客跟进成功");
        // Saving at that level puts the customer into lostPending and adds a review record for it.
        assertEquals("lostPending", CrmState.str(customer("60004"), "status"));
        assertNotNull(CrmServer.state().find("customerReviews", "customerBusinessId", "60004"));
    }

    @Test
    public void job69_editProfile_nameRequired() {
        loginAs("zhangwei", "GHS");
        Activity a = open(SubmarineEditActivity.class, "customerBusinessId", "60004", "isFrom", "detail");
        EditText name = a.findViewById(R.id.nameEdit);
        // contentEquals compares the text with the Editable without building a String first.
        await(() -> "王芳".contentEquals(name.getText()));
        name.setText("");
        a.findViewById(R.id.saveText).performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        // A new name and a remark are saved together, and both reach the customer record.
        name.setText("王芳芳");
        type(root(a), R.id.remarkEdit, "下周到店");
        a.findViewById(R.id.saveText).performClick();
        awaitToast("客户信息编辑成功");
        assertEquals("王芳芳", CrmState.str(customer("60004"), "customerName"));
        assertEquals("下周到店", CrmState.str(customer("60004"), "potenCusRemark"));
    }

    @Test
    public void job70_addCustomer_checksThenServerRefusesADuplicatePhone() {
        // Logged in with another role; the new customer's consultant becomes this user's employee
        // number.
        loginAs("lina", "RZJJR");
        Activity a = open(SubmarineAddActivity.class);
        View v = root(a);
        // Checks run in order: name, phone format, then intent level, and each missing field stops
        // the save with a toast.
        a.findViewById(R.id.saveText).performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(v, R.id.nameEdit, "林峰");
        type(v, R.id.phoneEdit, "1391234");
        a.findViewById(R.id.saveText).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(v, R.id.phoneEdit, "13912340001");
        a.findViewById(R.id.sex1Radio).performClick();
        a.findViewById(R.id.saveText).performClick();
        assertEquals("意向级别不能为空", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.level2Radio).performClick();
        a.findViewById(R.id.saveText).performClick();
        // Once the screen's checks pass, the server refuses a phone number that already belongs to
        // a customer.
        awaitToast("该手机号已是潜客");

        // The same screen saves again, this time with a new number.
        type(v, R.id.phoneEdit, "13912349999");
        a.findViewById(R.id.saveText).performClick();
        awaitToast("潜客新增成功");
        JsonObject c = CrmServer.state().find("customers", "mobilePhone", "13912349999");
        assertEquals("林峰", CrmState.str(c, "customerName"));
        assertEquals("E0002", CrmState.str(c, "consultant"));
        assertEquals("15191002", CrmState.str(c, "intentLevel"));
    }

    /** Clicks the list row that shows the text (the row's own click, as a finger would). */
    static void clickRow(View root, int recyclerId, String text) {
        // NO_ID tells the four-argument form to click the row itself.
        clickRow(root, recyclerId, text, View.NO_ID);
    }

    /** Clicks the view clickId inside the row that shows the text (the row itself for NO_ID). */
    static void clickRow(View root, int recyclerId, String text, int clickId) {
        RecyclerView rv = root.findViewById(recyclerId);
        // Waits until a laid-out row shows the text; only laid-out rows are children of the
        // RecyclerView, so the row must be on screen.
        await(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (shows(rv.getChildAt(i), text)) {
                    return true;
                }
            }
            return false;
        });
        // Clicks in the first matching child; a clickId not present in that row makes findViewById
        // return null.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (shows(rv.getChildAt(i), text)) {
                View row = rv.getChildAt(i);
                (clickId == View.NO_ID ? row : row.findViewById(clickId)).performClick();
                return;
            }
        }
    }

    @Test
    public void job71_handOverToAnotherPlanner() {
        loginAs("zhangwei", "GHS");
        Activity a = open(SubmarineTransferActivity.class, "customerBusinessId", "60001", "isFrom", "detail");
        awaitText(root(a), "王强");
        // ll_bottom is the save button; without a chosen planner it only toasts.
        a.findViewById(R.id.ll_bottom).performClick();
        assertEquals("分配经纪人不能为空", ShadowToast.getTextOfLatestToast());
        // Picks a planner row, and the save then moves the customer to that planner's employee
        // number.
        clickRow(root(a), R.id.recyclerView, "王强");
        a.findViewById(R.id.ll_bottom).performClick();
        awaitToast("转移成功");
        assertEquals("E0003", CrmState.str(customer("60001"), "consultant"));
    }

    @Test
    public void job72_distributeInBulk() {
        loginAs("lina", "GHSTDZ");
        Activity a = open(SubmarineDistributionActivity.class);
        View v = root(a);
        await(() -> data(v).contains("钱丽") && data(v).contains("周杰"));
        // Selects all rows; confirming without a planner is refused with a toast.
        a.findViewById(R.id.iv_select).performClick();
        a.findViewById(R.id.dtb_tv_confirm).performClick();
        assertEquals("请指定分配的经纪人", ShadowToast.getTextOfLatestToast());
        BrokerBean broker = new BrokerBean();
        broker.setEmployeeNo("E0005");
        broker.setEmployeeName("陈晨");
        // The planner choice arrives as a BrokerBean posted on EventBus.
        EventBus.getDefault().post(broker);
        a.findViewById(R.id.dtb_tv_confirm).performClick();
        // Waits for one customer to be reassigned, then checks that another selected customer
        // moved too.
        await(() -> "E0005".equals(CrmState.str(customer("60006"), "consultant")));
        assertEquals("E0005", CrmState.str(customer("60001"), "consultant"));
    }

    @Test
    public void job73_74_reviewListThenApproveTheLostDeal() {
        loginAs("lina", "GHSTDZ");
        Activity list = open(SubmarineReviewActivityList.class);
        // Clicks item_view inside the row, not the row itself.
        clickRow(root(list), R.id.sub_rv, "孙磊", R.id.item_view);
        Activity detail = start(SubmarineReviewDetailActivity.class, shadowOf(list).getNextStartedActivity());
        awaitText(root(detail), "139****0005");
        detail.findViewById(R.id.tv_agree).performClick();
        // Approve opens a remark dialog, and OK sends the remark as the review result.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("核实已购竞品");
        dialog.findViewById(R.id.okText).performClick();
        awaitToast("战败审核同意成功");
        // Once approved, the customer becomes lost and the review keeps the remark.
        assertEquals("lost", CrmState.str(customer("60005"), "status"));
        assertEquals("核实已购竞品", CrmState.str(CrmServer.state().find("customerReviews", "businessLoseId", "66001"), "reviewResult"));

        // A newly opened list has no pending reviews left, and the completed tab lists the
        // reviewed customer.
        Activity again = open(SubmarineReviewActivityList.class);
        awaitText(root(again), "暂无数据");
        again.findViewById(R.id.sub_rl_complete).performClick();
        awaitText(root(again), "孙磊");
    }

    @Test
    public void job75_rejectTheLostDealAndReassign() {
        loginAs("lina", "GHSTDZ");
        Activity list = open(SubmarineReviewActivityList.class);
        clickRow(root(list), R.id.sub_rv, "孙磊", R.id.item_view);
        Activity detail = start(SubmarineReviewDetailActivity.class, shadowOf(list).getNextStartedActivity());
        // Assign starts the reassign screen; picking a planner there and saving sends the customer
        // back instead of approving the loss.
        detail.findViewById(R.id.tv_assigned).performClick();
        Activity assign = start(SubmarineReviewAssignActivity.class, shadowOf(detail).getNextStartedActivity());
        clickRow(root(assign), R.id.recyclerView, "王强");
        assign.findViewById(R.id.ll_bottom).performClick();
        awaitToast("分配成功");
        JsonObject c = customer("60005");
        // The customer returns to following, now with the new consultant.
        assertEquals("following", CrmState.str(c, "status"));
        assertEquals("E0003", CrmState.str(c, "consultant"));
    }

    @Test
    public void job76_77_receptionRecords() {
        loginAs("zhangwei", "GHS");
        Activity records = open(SubmarineActivityReceiveRecordList.class);
        // Only this user's reception records are listed.
        await(() -> data(root(records)).contains("周杰") && data(root(records)).contains("吴敏"));
        assertFalse(data(root(records)).contains("郑浩"));

        Activity a = open(SubmarineActivityReceive.class, "isFrom", "list", "intent_potential_sustomers_id", "61003",
                "intent_extra_enter_type", 0);
        // An empty reception remark is refused with a toast.
        a.findViewById(R.id.saveText).performClick();
        assertEquals("接待记录不能为空", ShadowToast.getTextOfLatestToast());
        type(root(a), R.id.receiveRemarkEdit, "到店试驾星驰S7");
        a.findViewById(R.id.saveText).performClick();
        awaitToast("接待记录添加成功");
        JsonObject r = CrmServer.state().find("receiveRecords", "potentialCustomersId", "61003");
        // The saved record holds the logged-in user's employee number as receiver, together with a
        // series name.
        assertEquals("E0001", CrmState.str(r, "receiverNo"));
        assertEquals("星驰S7", CrmState.str(r, "seriesName"));
    }
}
