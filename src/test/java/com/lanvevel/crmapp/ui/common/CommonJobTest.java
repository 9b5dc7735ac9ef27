/*
 * Checks the CRM app's shared picker screens after logging in as a team user: each is opened with
 * the extras its callers send, a row is tapped, and the chosen bean must arrive as the only
 * EventBus event while the screen finishes. Caller is registered on the default bus before every
 * test and unregistered after, so its got list collects everything posted in between, and tests
 * that pick more than once clear it between picks. ConditionQueryActivity is also driven through
 * its nested status picker and address dialog. ShadowNullTextToast is installed as a shadow for
 * every test.
 */
package com.lanvevel.crmapp.ui.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.kent.base.common.DictionaryBean;
import com.lanvevel.crmapp.CrmApp;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ShadowNullTextToast;
import com.lanvevel.crmapp.bean.common.CarModelBean;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.bean.common.FollowConsultantTeamBean;
import com.lanvevel.crmapp.bean.legalize.BrokerBean;
import com.lanvevel.crmapp.bean.submarine.ReasonListBean;
import com.lanvevel.crmapp.net.AppApi;
import com.lanvevel.crmapp.ui.track.event.SourceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static com.lanvevel.crmapp.JobTestSupport.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared pickers, opened with the intent their callers send; the choice reaches the caller over
 * EventBus and the picker closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNullTextToast.class)
public class CommonJobTest {

    /** Stands for the screen that opened the picker: receives what it posts. */
    public static class Caller {
        /**
         * The default EventBus thread mode delivers on the posting thread, so got is filled before
         * a click returns and the tests can read it right away.
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void onEvent(Object event) {
            got.add(event);
        }
    }

    private final Caller caller = new Caller();

    @Before
    public void setUp() {
        loginAs("lina", "GHSTDZ");
        // Registered after login, so only events posted from here on are collected.
        EventBus.getDefault().register(caller);
    }

    @After
    public void tearDown() {
        // Unregistering stops the default bus from keeping this instance for later tests;
        // registering the same object twice would throw.
        EventBus.getDefault().unregister(caller);
    }

    /**
     * Extras come as key, value pairs, so open(screen, "type", "source_consultant_name", "data",
     * "3002") puts two string extras; an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Taps the row, requires the screen to be finishing and exactly one event posted, then casts
     * that event; an event of another type throws ClassCastException.
     */
    private <T> T pick(Activity a, String row, Class<T> type) {
        awaitText(root(a), row);
        viewWithText(root(a), row).performClick();
        assertTrue(a.isFinishing());
        assertEquals(1, caller.got.size());
        return type.cast(caller.got.get(0));
    }

    @Test
    public void intendedCarModelIsSearchedBySeriesNameAndHandedBack() {
        Activity a = open(CarModelListActivity.class, "queryGacNioModel", "10041001");
        awaitText(root(a), "星驰S7");
        // Rows outside the queried series must be absent before any search.
        assertFalse(shows(root(a), "远航E3"));
        ((EditText) a.findViewById(R.id.et_search)).setText("S9");
        // The search runs on the view_search click, not as the text changes.
        a.findViewById(R.id.view_search).performClick();
        // Waiting for the old row to go makes sure the filtered list has replaced the first one
        // before picking.
        await(() -> !shows(root(a), "星驰S7"));
        CarModelBean model = pick(a, "星驰S9", CarModelBean.class);
        assertEquals("BR01", model.BRAND_ID);
        assertEquals("S0102", model.SERIES_ID);
        assertEquals("M010201", model.MODEL_ID);
    }

    @Test
    public void carModelSearchWithoutMatchShowsTheEmptyState() {
        Activity a = open(CarModelListActivity.class, "queryGacNioModel", "10041001");
        awaitText(root(a), "星驰S7");
        ((EditText) a.findViewById(R.id.et_search)).setText("远航");
        a.findViewById(R.id.view_search).performClick();
        // No match shows the empty-state text and drops the previous rows.
        awaitText(root(a), "暂无数据");
        assertFalse(shows(root(a), "星驰S7"));
    }

    @Test
    public void lostReasonIsHandedBack() {
        Activity a = open(ReasonListActivity.class);
        ReasonListBean.DataBean reason = pick(a, "购买竞品", ReasonListBean.DataBean.class);
        assertEquals("0102", reason.getDEFEAT_REASON_ID());
    }

    @Test
    public void consultantOfTheUsersTeamIsHandedBack() {
        Activity a = open(ConsultantTeamListActivity.class);
        awaitText(root(a), "张伟");
        // Only members of the user's team are listed.
        assertFalse(shows(root(a), "陈晨"));
        FollowConsultantTeamBean member = pick(a, "王强", FollowConsultantTeamBean.class);
        assertEquals("E0003", member.getEmployeeNo());
    }

    @Test
    public void brokerOfTheUsersOrgIsHandedBack() {
        Activity a = open(BrokerListActivity.class);
        awaitText(root(a), "陈晨");
        // Brokers of other organisations must be absent.
        assertFalse(shows(root(a), "赵敏"));
        assertFalse(shows(root(a), "刘洋"));
        BrokerBean broker = pick(a, "陈晨", BrokerBean.class);
        assertEquals("E0005", broker.getEmployeeNo());
        assertEquals("B0005", broker.getBrokerId());
    }

    @Test
    public void organisationIsFilteredByNameAndHandedBack() {
        Activity a = open(SourceListActivity.class, "type", "source_org_name");
        awaitText(root(a), "天河旗舰店");
        ((EditText) a.findViewById(R.id.head_et_search)).setText("番禺");
        await(() -> !shows(root(a), "天河旗舰店"));
        SourceEvent event = pick(a, "番禺体验店", SourceEvent.class);
        assertEquals("source_org_name", event.type);
        assertEquals("3002", event.bean.BASEDATA_ID);
    }

    @Test
    public void consultantOfTheChosenOrgIsHandedBack() {
        // data carries organisation id 3002, the same id picked in the previous test, and only
        // that organisation's consultants are listed.
        Activity a = open(SourceListActivity.class, "type", "source_consultant_name", "data", "3002");
        awaitText(root(a), "刘洋");
        assertFalse(shows(root(a), "张伟"));
        SourceEvent event = pick(a, "刘洋", SourceEvent.class);
        assertEquals("source_consultant_name", event.type);
        assertEquals("E0006", event.bean.BASEDATA_ID);
    }

    @Test
    public void consultantsOfAnUnknownOrgAreRefused() {
        // An organisation id the server does not know ends in a toast instead of a list.
        open(SourceListActivity.class, "type", "source_consultant_name", "data", "9999");
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("未找到该组织机构", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelStatusTimeRangeAndBrokerComeFromWhatTheAppHolds() {
        // The channel picker reads CrmApp.sourceBeanChannel, so it is loaded first with a blocking
        // fetch.
        CrmApp.sourceBeanChannel = AppApi.api().getUserSourceList("15740101").blockingFirst().getData();
        SourceEvent channel = pick(open(SourceListActivity.class, "type", "15740101"), "懂车帝", SourceEvent.class);
        assertEquals("1574010102", channel.bean.BASEDATA_ID);

        // Cleared before each further pick, since pick expects exactly one event.
        caller.got.clear();
        // The expected row is taken from the app's dictionary, so its label is not hard-coded
        // here.
        DictionaryBean.Data status = CrmApp.sDictionaryBean.dict.get("4001").get(0);
        DictionaryBean.Data picked = pick(open(SourceListActivity.class, "type", "order_status"),
                status.code_cn_desc, DictionaryBean.Data.class);
        assertEquals(status.code_id, picked.code_id);

        caller.got.clear();
        DictionaryBean.Data range = CrmApp.sDictionaryBean.dict.get("1911").get(1);
        DictionaryBean.Data time = pick(open(SourceListActivity.class, "type", "time_range", "data", ""),
                range.code_cn_desc, DictionaryBean.Data.class);
        assertEquals(range.code_id, time.code_id);

        caller.got.clear();
        // broker_list reads CrmApp.sBrokerList, which is loaded for the user's organisation.
        CrmApp.sBrokerList = AppApi.api().getBrokerList(CrmApp.sUserBean.getOrgId()).blockingFirst().getData();
        BrokerBean broker = pick(open(SourceListActivity.class, "type", "broker_list"), "张伟", BrokerBean.class);
        assertEquals("E0001", broker.getEmployeeNo());
    }

    @Test
    public void orderFilterTakesAStatusAndACityAndHandsBackTheConditions() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConditionQueryActivity.class);
        intent.putExtra("isOrderList", true);
        Activity a = Robolectric.buildActivity(ConditionQueryActivity.class, intent).setup().visible().get();
        // isOrderList shows the order section and hides the plan section.
        assertEquals(View.VISIBLE, a.findViewById(R.id.orderLin).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.planLin).getVisibility());

        a.findViewById(R.id.orderStatusCodeLin).performClick();
        // The status row starts the shared picker with type order_status; its single event reaches
        // both Caller and this screen, which shows the label.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("order_status", next.getStringExtra("type"));
        pick(Robolectric.buildActivity(SourceListActivity.class, next).setup().visible().get(), "已配车",
                DictionaryBean.Data.class);
        assertEquals("已配车", ((TextView) a.findViewById(R.id.orderStatusCodeText)).getText().toString());

        a.findViewById(R.id.cityLin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        chooseInList(dialog.getWindow().getDecorView(), "广东省");
        // The same dialog is searched again after the province tap, so the city must be in the
        // first ListView that findList reaches.
        chooseInList(dialog.getWindow().getDecorView(), "广州市");
        // The label joins the province and the city with a space.
        assertEquals("广东省 广州市", ((TextView) a.findViewById(R.id.cityText)).getText().toString());

        // Cleared because the status pick already left one event in got.
        caller.got.clear();
        a.findViewById(R.id.okText).performClick();
        ConditionQueryBean bean = (ConditionQueryBean) caller.got.get(0);
        // OK posts one ConditionQueryBean carrying the ids of the chosen province, city and
        // status.
        assertEquals("440000", bean.getProviceId());
        assertEquals("440100", bean.getCityId());
        assertEquals("40011002", bean.getOrderStatusCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void filterReopensWithTheLastConditionsAndResetClearsThem() {
        ConditionQueryBean last = new ConditionQueryBean();
        last.setCityName("广州市");
        last.setCityId("440100");
        last.setIntentLevels("15191001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConditionQueryActivity.class);
        intent.putExtra("bean", last);
        intent.putExtra("isIntentLevel", true);
        Activity a = Robolectric.buildActivity(ConditionQueryActivity.class, intent).setup().visible().get();
        // The previous bean passed as bean restores its choices: intent level 15191001 checks
        // level2Radio and the city name is shown.
        assertTrue(((RadioButton) a.findViewById(R.id.level2Radio)).isChecked());
        assertEquals("广州市", ((TextView) a.findViewById(R.id.cityText)).getText().toString());

        a.findViewById(R.id.cancelText).performClick();
        a.findViewById(R.id.okText).performClick();
        // After cancelText resets the form, OK posts empty strings for the city and the level
        // rather than the old values.
        ConditionQueryBean bean = (ConditionQueryBean) caller.got.get(0);
        assertEquals("", bean.getCityId());
        assertEquals("", bean.getIntentLevels());
    }

    /** Picks the entry of the address selector's list (the stand-in's ListView) that reads name. */
    private static void chooseInList(View root, String name) {
        // Items are compared with equals against name, so they must be strings; the first equal
        // item is clicked.
        ListView list = findList(root);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                // With a null view, both position and id are passed as i.
                list.performItemClick(null, i, i);
                // Idling the main looper runs any work the click posted before the next level is
                // searched.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // No equal item means the name is not offered at this level.
        throw new AssertionError(name + " not offered");
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
