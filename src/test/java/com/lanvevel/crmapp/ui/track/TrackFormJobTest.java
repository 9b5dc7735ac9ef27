/*
 * Robolectric tests that take clues through the screens: creating them, following them up with
 * their history, transferring them to another planner, completion by a broker, filing as a
 * potential customer, and the waiting and overdue lists. Every activity is started through start,
 * which records its controller so tearDown can drive any still-alive activity to destroyed.
 * Screens further on are reached by clicking a list row and starting the intent that row asked
 * for, so they receive the list's own extras. Refusals are checked through the latest toast, and
 * saved results are read back from the CrmServer records through JsonRow, whose fields are joined
 * by "|". Row and page lookup reuse TrackJobTest.page and TrackJobTest.clue.
 */
package com.lanvevel.crmapp.ui.track;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ShadowNullTextToast;
import com.lanvevel.crmapp.bean.track.params.ClueRecord2PotenCus;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.common.ConditionQueryActivity;
import com.lanvevel.crmapp.ui.common.SourceListActivity;
import com.lanvevel.crmapp.ui.submarine.SubmarineCreateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import crmserver.CrmServer;
import crmserver.CrmState;
import retrofit2.Response;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static com.lanvevel.crmapp.JobTestSupport.viewWithText;
import static com.lanvevel.crmapp.ui.track.TrackJobTest.clue;
import static com.lanvevel.crmapp.ui.track.TrackJobTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clues: create, follow up, history, transfer, complete, convert, waiting clues; through the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp", shadows = ShadowNullTextToast.class)
public class TrackFormJobTest {

    /**
     * Holds every controller this test started, in start order, for tearDown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            // Only activities not yet destroyed are paused, stopped and destroyed, so each one
            // goes through its end of lifecycle once.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create through resume, and visible() attaches the window so clicks and
        // layout work.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup().visible();
        started.add(c);
        return c.get();
    }

    /** Clicks the list row of that customer in the page and starts the screen it asks for. */
    private Activity openRow(Activity list, View page, String name, Class<? extends Activity> expected) {
        awaitText(page, name);
        View row = viewWithText(page, name);
        // Climbs from the text to the enclosing view with id contentLayout, which is the row that
        // gets clicked.
        while (row.getId() != R.id.contentLayout) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The row must start its screen during the click, otherwise there is no next intent and
        // the test fails on it.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    private Activity openFollow(String listLabel, String name) {
        TrackListActivity list = start(TrackListActivity.class, new Intent());
        viewWithText(list.getWindow().getDecorView(), listLabel).performClick();
        // The "我跟进的" list is on page 1 and any other label on page 0.
        int position = "我跟进的".equals(listLabel) ? 1 : 0;
        Activity a = openRow(list, page(list, position), name, TrackFollowActivity.class);
        // The follow-up screen counts as ready only once the name field shows the clicked
        // customer, meaning the clue has loaded.
        await(() -> name.equals(((EditText) a.findViewById(R.id.nameEdit)).getText().toString()));
        return a;
    }

    private static void save(Activity a, String refusal) {
        a.findViewById(R.id.saveText).performClick();
        // Only the latest toast is compared, so each call checks the first refusal the screen
        // reports in its own order of checks.
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Searches depth first in child order and returns the first view of that type, the root
     * included, or null if there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void createRefusesMissingFieldsThenSavesTheClue() {
        loginAs("zhangwei", "GHS");
        // Both source lists are fetched with blocking calls and stored in the static CrmApp fields
        // before the create screen starts.
        CrmApp.sourceBeanChannel = AppApi.api().getUserSourceList("15740101").blockingFirst().getData();
        CrmApp.sourceBeanAction = AppApi.api().getUserSourceList("157402").blockingFirst().getData();
        TrackCreateActivity a = start(TrackCreateActivity.class, new Intent());
        // Waiting for the model text makes sure the screen has finished loading its defaults
        // before the first save.
        awaitText(a.findViewById(R.id.modelText), "星驰S7");
        save(a, "用户名不能为空");
        ((EditText) a.findViewById(R.id.nameEdit)).setText("何宇");
        ((EditText) a.findViewById(R.id.phoneEdit)).setText("1391234");
        // A seven-digit phone number is refused on its format, not as empty.
        save(a, "手机号格式不正确");
        ((EditText) a.findViewById(R.id.phoneEdit)).setText("13912340099");
        save(a, "性别不能为空");
        a.findViewById(R.id.sex1Radio).performClick();
        save(a, "客户类型不能为空");
        a.findViewById(R.id.customer2Radio).performClick();
        save(a, "所在地不能为空");
        a.findViewById(R.id.seatText).performClick();
        // The location picker shows one list per level. Picking item 0 twice takes the first
        // province and then its first city, which gives the text checked next.
        for (int level = 0; level < 2; level++) {
            find(dialog(), ListView.class).performItemClick(null, 0, 0);
        }
        assertEquals("广东省 广州市", ((TextView) a.findViewById(R.id.seatText)).getText().toString().trim());
        save(a, "用户行为不能为空");

        a.findViewById(R.id.actionText).performClick();
        // Choosing a user behaviour starts SourceListActivity, and the item clicked there is
        // written back into actionText on the create screen.
        Activity sources = start(SourceListActivity.class, shadowOf(a).getNextStartedActivity());
        awaitText(sources.getWindow().getDecorView(), "来电咨询");
        viewWithText(sources.getWindow().getDecorView(), "来电咨询").performClick();
        assertEquals("来电咨询", ((TextView) a.findViewById(R.id.actionText)).getText().toString());
        a.findViewById(R.id.saveText).performClick();
        await(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved clue is found by its mobile phone, and seven of its fields are compared in a
        // single joined string.
        JsonRow c = new JsonRow(CrmServer.state().find("clues", "MOBILE_PHONE", "13912340099"));
        assertEquals("何宇|E0001|440100|S0101|1574010101|15740202|15631002",
                c.get("CUSTOMER_NAME", "CLUE_CONSULTANT_NO", "CITY_ID", "INTENT_SERIES_ID", "CLUE_SOURCE_ID",
                        "CLUE_SOURCE_TYPE_ID", "CLUE_CURRENT_STATUS"));
    }

    @Test
    public void followUpRefusesMissingChoicesThenRecordsTheContact() {
        loginAs("zhangwei", "GHS");
        Activity a = openFollow("我跟进的", "陈明");
        assertTrue(shows(a.getWindow().getDecorView(), "线索跟进"));
        save(a, "跟进方式不能为空");
        a.findViewById(R.id.followType1Radio).performClick();
        save(a, "跟进结果不能为空");
        a.findViewById(R.id.followStatus1Radio).performClick();
        save(a, "下次跟进时间不能为空");
        a.findViewById(R.id.nextTimeText).performClick();
        // Confirming the date dialog unchanged keeps its default time, which the test below
        // compares with the clock.
        viewWithText(dialog(), "确定").performClick();
        ((EditText) a.findViewById(R.id.remarkEdit)).setText("约周六到店");
        a.findViewById(R.id.saveText).performClick();
        // Saving asks for a second confirmation before anything is sent.
        viewWithText(dialog(), "确定").performClick();
        await(a::isFinishing);
        assertEquals("线索跟进保存成功", ShadowToast.getTextOfLatestToast());
        // The next action date is stored as epoch milliseconds and must fall within 600000 ms, ten
        // minutes, of now.
        assertTrue(Math.abs(Long.parseLong(clue("40002", "CLUE_NEXT_ACTION_DATE")) - System.currentTimeMillis()) < 600000);
        // The follow-up writes a separate action record, found by the user id of this login.
        JsonRow action = new JsonRow(CrmServer.state().find("actions", "USER_ID", "62102"));
        assertEquals("15481001|15181001|15171002|约周六到店",
                action.get("ACTION_TYPE", "FACT_ACTION_MODE", "ACTION_STATUS", "SCENE"));

        // the clue's source history
        Activity again = openFollow("我跟进的", "陈明");
        ((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 shows the clue's sources and tab 0 its follow-up records, including the one just
        // saved.
        View sources = again.findViewById(R.id.sourceLayout);
        awaitText(sources, "汽车之家");
        assertTrue(shows(sources, "来电咨询"));
        ((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(0).select();
        View records = again.findViewById(R.id.recordLayout);
        awaitText(records, "跟进记录：约周六到店");
        assertTrue(shows(records, "跟进方式：电话"));
    }

    @Test
    public void transferLooksUpThePlannerAndMovesTheClue() {
        loginAs("zhangwei", "GHS");
        Activity a = openFollow("我跟进的", "林小雨");
        a.findViewById(R.id.moveText).performClick();
        View d = dialog();
        // Confirming before any lookup is refused with a toast.
        d.findViewById(R.id.okText).performClick();
        assertEquals("请先查询经纪人", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.queryText).performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.phoneEdit)).setText("13800000004");
        d.findViewById(R.id.queryText).performClick();
        // An unknown number gets its answer inside the dialog rather than as a toast.
        awaitText(d, "用户不存在");
        ((EditText) d.findViewById(R.id.phoneEdit)).setText("13800000002");
        d.findViewById(R.id.queryText).performClick();
        awaitText(d, "李娜");
        // Once the lookup has found a planner, confirming moves the clue and closes the screen.
        d.findViewById(R.id.okText).performClick();
        await(a::isFinishing);
        assertEquals("线索转移成功", ShadowToast.getTextOfLatestToast());
        // After the transfer the clue's consultant number is that of the planner who was looked
        // up.
        assertEquals("E0002", clue("40004", "CLUE_CONSULTANT_NO"));
    }

    @Test
    public void brokerCompletesACommunityClueAfterTheLastFourDigits() {
        // With this broker role a row opens TrackInfoPerfectActivity rather than the follow-up
        // screen.
        loginAs("lina", "ZCJJR");
        TrackListActivity list = start(TrackListActivity.class, new Intent());
        Activity a = openRow(list, page(list, 0), "吴昊", TrackInfoPerfectActivity.class);
        EditText name = a.findViewById(R.id.nameEdit);
        assertEquals("吴昊", name.getText().toString());
        name.setText("");
        save(a, "用户名不能为空");
        name.setText("吴昊天");
        ((EditText) a.findViewById(R.id.addressEdit)).setText("海德三道 2 号 9 楼");
        // Saving opens a dialog asking for the last four digits. A wrong entry is refused there
        // and the dialog can be used again.
        a.findViewById(R.id.saveText).performClick();
        View d = dialog();
        ((EditText) d.findViewById(R.id.et_content)).setText("1234");
        d.findViewById(R.id.okText).performClick();
        assertEquals("验证不通过，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_content)).setText("0020");
        d.findViewById(R.id.okText).performClick();
        await(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // After completion the clue holds the edited name and address and the PERFECT_FLAG value
        // 90131001.
        assertEquals("吴昊天|海德三道 2 号 9 楼|90131001",
                new JsonRow(CrmServer.state().find("clues", "CLUE_RECORD_ID", "40010"))
                        .get("CUSTOMER_NAME", "ADDRESS", "PERFECT_FLAG"));
    }

    @Test
    public void aSucceededClueIsFiledAsPotentialCustomer() throws Exception {
        loginAs("zhangwei", "GHS");
        Activity following = openFollow("我跟进的", "林小雨");
        // Filing is refused for this clue because its follow-up result isn't set to success.
        following.findViewById(R.id.filingText).performClick();
        assertEquals("确认要建档则跟进结果需选择跟进成功", ShadowToast.getTextOfLatestToast());

        Activity a = openFollow("我跟进的", "黄涛");
        // For this clue the transfer area is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.moveFram).getVisibility());
        a.findViewById(R.id.filingText).performClick();
        Intent create = shadowOf(a).getNextStartedActivity();
        // The channel source list is filled before the create screen starts, just as in the create
        // test.
        CrmApp.sourceBeanChannel = AppApi.api().getUserSourceList("15740101").blockingFirst().getData();
        Activity c = start(SubmarineCreateActivity.class, create);
        // The filing intent carries the clue's name into the new customer form.
        assertEquals("黄涛", ((EditText) c.findViewById(R.id.nameEdit)).getText().toString());
        c.findViewById(R.id.level2Radio).performClick();
        c.findViewById(R.id.saveText).performClick();
        await(c::isFinishing);
        assertEquals("新增潜客保存成功", ShadowToast.getTextOfLatestToast());
        JsonRow customer = new JsonRow(CrmServer.state().find("customers", "clueRecordId", "40005"));
        assertEquals("黄涛|13912340015|E0001|S0101|星驰S7|following",
                customer.get("customerName", "mobilePhone", "consultant", "intentSeriesId", "intentSeriesName", "status"));
        // Filing also moves the clue itself to a new status code.
        assertEquals("15631005", clue("40005", "CLUE_CURRENT_STATUS"));
        Map<String, String> query = new HashMap<>();
        query.put("customerName", "黄涛");
        // A name search finds exactly one potential customer, so filing once created exactly one
        // record.
        assertEquals(1, AppApi.api().getSubmarineList(query).blockingFirst().getData().getTotal());

        ClueRecord2PotenCus p = new ClueRecord2PotenCus();
        p.clueRecordId = "40005";
        p.customerName = "黄涛";
        p.mobilePhone = "13912340015";
        // Converting the same clue a second time through the API is rejected with an error body
        // saying the clue is already filed.
        Response<?> twice = AppApi.api().clueRecord3PotenCus(p).blockingFirst();
        assertFalse(twice.isSuccessful());
        assertTrue(twice.errorBody().string().contains("该线索已建档"));
    }

    @Test
    public void waitingAndOverdueCluesByTabAndRegion() {
        loginAs("zhangwei", "GHS");
        // Enter type 1 opens the waiting-clues screen, and each tab title shows its count.
        TrackWaitActivity a = start(TrackWaitActivity.class, new Intent().putExtra("intent_extra_enter_type", 1));
        View decor = a.getWindow().getDecorView();
        awaitText(decor, "待跟进(1)");
        awaitText(decor, "本人逾期(1)");
        View overdue = page(a, 1);
        awaitText(overdue, "林小雨");
        assertTrue(shows(overdue, "计划跟进日："));
        a.findViewById(R.id.baseProvice).performClick();
        // The region button starts ConditionQueryActivity. The intent it asked for is started so
        // the filter screen can report back to this one.
        Activity filter = start(ConditionQueryActivity.class, shadowOf(a).getNextStartedActivity());
        filter.findViewById(R.id.cityLin).performClick();
        // The first pick takes item 1 of the first level and the second takes item 0 of the next,
        // a region without this overdue clue.
        find(dialog(), ListView.class).performItemClick(null, 1, 0);
        find(dialog(), ListView.class).performItemClick(null, 0, 0);
        filter.findViewById(R.id.okText).performClick();
        await(() -> !shows(overdue, "林小雨"));
        // The tab counts are refreshed together with the list, so the overdue count falls to 0 as
        // well.
        awaitText(decor, "本人逾期(0)");                      // the tab counts follow the region too
    }

    /** Reads fields of a server record joined by "|". */
    private static final class JsonRow {
        private final com.google.gson.JsonObject o;

        JsonRow(com.google.gson.JsonObject o) {
            this.o = o;
        }

        /**
         * Each value comes from CrmState.str, and "|" is added before every value after the first,
         * chosen by whether the builder is still empty.
         */
        String get(String... fields) {
            StringBuilder b = new StringBuilder();
            for (String f : fields) {
                b.append(b.length() == 0 ? "" : "|").append(CrmState.str(o, f));
            }
            return b.toString();
        }
    }
}
