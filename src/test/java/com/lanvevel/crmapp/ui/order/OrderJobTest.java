/*
 * Robolectric tests that drive the order screens the way a user would and check both what the
 * screens show and what lands in the CrmServer records. setUp logs in and registers a Listener on
 * the default EventBus, and tearDown unregisters it, so each test can see which SampleEvent codes
 * were posted. Each test opens an activity with a full lifecycle, waits for text with awaitText or
 * await, clicks views and then reads the next started intent or the server state. The order and
 * field helpers read the seeded orders collection, and next, clickRow and tab locate intents, list
 * rows and date pages.
 */
package com.lanvevel.crmapp.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ShadowNullTextToast;
import com.lanvevel.crmapp.bean.common.ConditionQueryBean;
import com.lanvevel.crmapp.bean.order.OrderBean;
import com.lanvevel.crmapp.ui.webview.CustomWebviewAT;
import com.lanvevel.crmapp.utils.SampleEvent;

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

import crmserver.CrmServer;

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
 * Orders: the order list with its date tabs, search and filter, the work queues, the
 * delivery-appointment queue, an order's detail with its tabs, review (approve / return), the financial plan
 * and calling the customer; against stubs/server (OrderArea).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNullTextToast.class, qualifiers = "h3000dp")
public class OrderJobTest {

    /** Stands for the other screens: collects the refresh events posted. */
    public static class Listener {
        /**
         * JUnit builds a new test instance for every test, so this list starts empty each time and
         * holds only the codes posted during one test.
         */
        final List<Integer> codes = new ArrayList<>();

        /**
         * EventBus calls this for every SampleEvent posted while the listener is registered, on
         * the posting thread by default.
         */
        @Subscribe
        public void onEvent(SampleEvent e) {
            codes.add(e.getCode());
        }
    }

    private final Listener listener = new Listener();

    @Before
    public void setUp() {
        // Every test starts as this planner login with role code GHS; a test that needs another
        // role calls loginAs again after this.
        loginAs("zhangwei", "GHS");
        // EventBus.getDefault() is one instance for the whole process, so the listener must be
        // unregistered after each test or it would keep collecting codes in later tests.
        EventBus.getDefault().register(listener);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(listener);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so views lay out and respond to performClick.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The order as the list hands it on (OrderBean from the server's record). */
    static OrderBean order(String orderId) {
        // The record is looked up by orderId, and Gson maps its JSON fields onto OrderBean by
        // name, giving the same kind of object the list passes on as the "bean" extra.
        JsonObject o = CrmServer.state().find("orders", "orderId", orderId);
        return new Gson().fromJson(o, OrderBean.class);
    }

    static String field(String orderId, String name) {
        // A missing record or field makes this throw instead of returning a value, which fails the
        // test.
        return CrmServer.state().find("orders", "orderId", orderId).get(name).getAsString();
    }

    static Intent next(Activity a) {
        // peek leaves the intent in place, so the following get both returns and consumes it, and
        // a second call to next waits for a later start.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Clicks the list row that shows the text. */
    static void clickRow(View root, String text) {
        View v = viewWithText(root, text);
        // Climbs from the text to the view whose parent is the RecyclerView, which is the whole
        // row. A text outside any RecyclerView runs out of View parents and fails with an
        // exception.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static void awaitToast(String text) {
        try {
            // Toast display is awaited, not assumed, because the screen may show it only after a
            // server reply.
            await(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            // The rethrown error adds the toast count and the latest text, so a failure shows what
            // did appear.
            throw new AssertionError("no toast \"" + text + "\"; shown: " + org.robolectric.shadows.ShadowToast.shownToastCount()
                    + ", latest " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The page of OrderListActivity for a date tab ("", today, thisWeek, thisMonth). */
    private static View tab(FragmentActivity a, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each date page is a fragment whose arguments carry its type under
            // "intent_extra_enter_type"; the empty string selects the all-orders page.
            if (type.equals(f.getArguments().getString("intent_extra_enter_type"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void orderListShowsThePlannersOrdersByDateTabSearchAndFilter() {
        // An empty orderStatus opens the full order list rather than one of the queues.
        OrderListActivity a = open(OrderListActivity.class, intent(OrderListActivity.class).putExtra("orderStatus", ""));
        View all = tab(a, "");
        awaitText(all, "黄志强");
        assertTrue(shows(all, "陈晓东"));
        // Orders of other planners are left out of the list for this login.
        assertFalse(shows(all, "林美华"));               // another planner's order
        View today = tab(a, "today");
        awaitText(today, "陈晓东");
        assertFalse(shows(today, "黄志强"));              // opened two days ago

        ((EditText) all.findViewById(R.id.head_et_search)).setText("SO20240528");
        // The search runs on the button click, not on text entry, and limits the page to the order
        // whose number matches.
        all.findViewById(R.id.head_search).performClick();
        // Both conditions are awaited together, because the old rows stay on screen until the
        // search result replaces them.
        await(() -> !shows(all, "陈晓东") && shows(all, "黄志强"));

        ((EditText) all.findViewById(R.id.head_et_search)).setText("");
        // The search box is cleared first, so that the posted ConditionQueryBean alone decides
        // which orders appear. The list reacts to the bean arriving over EventBus.
        ConditionQueryBean filter = new ConditionQueryBean();
        filter.setOrderStatusCode("40011006");
        EventBus.getDefault().post(filter);
        awaitText(all, "郑伟");
        await(() -> !shows(all, "黄志强"));
    }

    @Test
    public void queuesListTheirStatusOnly() {
        // The orderStatus extra chooses the queue. The "review" queue shows its title and only
        // orders in that status.
        Activity review = open(OrderHandCarActivity.class, intent(OrderHandCarActivity.class).putExtra("orderStatus", "review"));
        awaitText(root(review), "陈晓东");
        assertTrue(shows(root(review), "订单审核列表"));
        assertFalse(shows(root(review), "黄志强"));
        Activity allocation = open(OrderHandCarActivity.class, intent(OrderHandCarActivity.class).putExtra("orderStatus", "allocation"));
        awaitText(root(allocation), "黄志强");
        assertTrue(shows(root(allocation), "广州顺达物流有限公司"));
        assertFalse(shows(root(allocation), "陈晓东"));
    }

    @Test
    public void appointmentQueueListsAllocatedOrders() {
        // The appointment queue needs no extra and shows the status label and vehicle number of
        // each allocated order.
        Activity a = open(AppointmentCarListActivity.class, intent(AppointmentCarListActivity.class));
        awaitText(root(a), "吴婷");
        assertTrue(shows(root(a), "待预约"));
        assertTrue(shows(root(a), "LVF7A0000000000P5"));
        assertFalse(shows(root(a), "黄志强"));
        clickRow(root(a), "吴婷");
        // The row click starts OrderDetailActivity with the order as a Serializable "bean" extra.
        Intent detail = next(a);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("70005", ((OrderBean) detail.getSerializableExtra("bean")).getOrderId());
    }

    @Test
    public void orderDetailShowsTheCustomerAndTheTabs() {
        Activity list = open(OrderHandCarActivity.class, intent(OrderHandCarActivity.class).putExtra("orderStatus", "unappointment"));
        awaitText(root(list), "吴婷");
        clickRow(root(list), "吴婷");
        // The intent the list started is opened as is, so the detail sees exactly the extras the
        // list put.
        OrderDetailActivity a = open(OrderDetailActivity.class, next(list));
        View v = root(a);
        awaitText(v, "规划师：张伟");
        assertTrue(shows(v, "139****0005"));
        awaitText(v, "交付单号 :JF20240510005");
        assertTrue(shows(v, "广州天河交付中心"));
        assertTrue(shows(v, "￥229800.00"));
        // Without the review status the approve button text is absent.
        assertFalse(shows(v, "通过"));                    // not waiting for review
        a.findViewById(1002).performClick();              // 发票信息 is built beside it, then dropped unseen
        // Each tab click is followed by a wait for its own text, so moving between tabs, not only
        // the first load, is checked to fill each page.
        a.findViewById(1000).performClick();
        a.findViewById(1003).performClick();              // 发票信息
        awaitText(v, "00012345");
        a.findViewById(1002).performClick();              // 付款明细
        awaitText(v, "银行转账");
        a.findViewById(1001).performClick();              // 套装信息
        awaitText(v, "暂无套装信息");
    }

    @Test
    public void plannerApprovesAnOrderWithARemark() {
        // The bean comes straight from the server record, and orderStatus "review" makes the
        // detail offer approve and return.
        OrderDetailActivity a = open(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("bean", order("70001")).putExtra("orderStatus", "review"));
        awaitText(root(a), "陈晓东");
        a.findViewById(R.id.tv_agree).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty remark is refused with a toast and the dialog stays open, so the same dialog
        // can be filled in and confirmed again.
        d.findViewById(R.id.okText).performClick();
        assertEquals("请填写审核意见", ShadowToast.getTextOfLatestToast());   // remark required
        ((EditText) d.findViewById(R.id.et_content)).setText("资料齐全");
        d.findViewById(R.id.okText).performClick();
        await(a::isFinishing);
        // After approval the server record carries the new status code and a first reviews entry
        // with type "1" and the remark.
        assertEquals("40011002", field("70001", "orderStatusCode"));
        JsonObject record = CrmServer.state().find("orders", "orderId", "70001").getAsJsonArray("reviews").get(0).getAsJsonObject();
        assertEquals("1", record.get("type").getAsString());
        assertEquals("资料齐全", record.get("remark").getAsString());
        // Approval posts code 996 for the other screens.
        assertTrue(listener.codes.contains(996));

        OrderDetailActivity again = open(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("bean", order("70001")).putExtra("orderStatus", ""));
        // Reopened without the review status, tab 1004 shows the stored review history, including
        // the remark just entered.
        again.findViewById(1004).performClick();
        awaitText(root(again), "资料齐全");
        assertTrue(shows(root(again), "订单配车"));
    }

    @Test
    public void plannerReturnsAnOrderAndAReviewedOrderCannotBeReviewedAgain() {
        OrderDetailActivity a = open(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("bean", order("70001")).putExtra("orderStatus", ""));
        awaitText(root(a), "陈晓东");
        // The server record is changed after the screen has loaded, so the screen still offers
        // return but the server refuses it with a toast and the activity stays open.
        CrmServer.state().find("orders", "orderId", "70001").addProperty("orderStatusCode", "40011007");
        a.findViewById(R.id.tv_reject).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_content)).setText("资料不全");
        d.findViewById(R.id.okText).performClick();
        awaitToast("订单不在待审核状态");
        assertFalse(a.isFinishing());

        CrmServer.state().find("orders", "orderId", "70001").addProperty("orderStatusCode", "40011001");
        // Confirming the dialog again, once the status is restored, sends the return a second
        // time.
        d.findViewById(R.id.okText).performClick();
        await(a::isFinishing);
        // The returned order ends in 40011007, the same code that made the first attempt fail, so
        // a returned order can't be reviewed again.
        assertEquals("40011007", field("70001", "orderStatusCode"));
    }

    @Test
    public void onlyThePlannerSeesTheReviewButtons() {
        // Logging in again replaces the setUp login with a user of another role before the detail
        // opens.
        loginAs("lina", "GHSTDZ");
        OrderDetailActivity a = open(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("bean", order("70002")).putExtra("orderStatus", ""));
        awaitText(root(a), "林美华");
        assertEquals(View.GONE, a.findViewById(R.id.tv_agree).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void financialPlanOpensWithTheOrderNumber() {
        Activity a = open(OrderHandCarActivity.class, intent(OrderHandCarActivity.class).putExtra("orderStatus", "review"));
        awaitText(root(a), "陈晓东");
        // The financial-plan link appears only on the all-orders list, not in the queues.
        assertFalse(shows(root(a), "金融方案"));          // only on the list of all orders
        OrderListActivity list = open(OrderListActivity.class, intent(OrderListActivity.class).putExtra("orderStatus", ""));
        View today = tab(list, "today");
        awaitText(today, "金融方案");
        viewWithText(today, "金融方案").performClick();
        Intent web = next(list);
        assertEquals(CustomWebviewAT.class.getName(), web.getComponent().getClassName());
        // The web screen gets a url ending in the AC005 route with the order's number as the
        // orderNoH parameter.
        assertTrue(web.getStringExtra("url").endsWith("#/web/AC005?orderNoH=SO20240601001"));
    }

    @Test
    public void customerIsCalledAndTextedFromTheDetail() {
        OrderDetailActivity a = open(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("bean", order("70005")).putExtra("orderStatus", ""));
        awaitText(root(a), "吴婷");
        a.findViewById(R.id.iv_phone).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The call item starts ACTION_DIAL with the full number as a tel: URI.
        d.findViewById(R.id.tv_call).performClick();
        Intent call = next(a);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13912340005", call.getDataString());
        // The SMS icon starts ACTION_SENDTO directly, with no dialog in between.
        a.findViewById(R.id.iv_sms).performClick();
        Intent sms = next(a);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13912340005", sms.getDataString());
    }
}
