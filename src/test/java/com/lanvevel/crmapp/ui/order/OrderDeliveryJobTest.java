/*
 * Drives the order-delivery screens under Robolectric against the in-process CrmServer state. Each
 * test opens a screen with the intent its caller would send, clicks through it, and then reads the
 * server's order, stock-car or owner records to check what was saved. The helpers open, next,
 * intent, order, field and root come from OrderJobTest, so a screen that starts another is
 * followed by taking its next started intent and building that class with it. setUp logs in and
 * registers a fresh Listener on the default EventBus before every test, and tearDown unregisters
 * it, so each test only sees the event codes posted during its own run.
 */
package com.lanvevel.crmapp.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kent.base.base.BaseListFragment;
import com.lanvevel.crmapp.R;
import com.lanvevel.crmapp.ShadowNullTextToast;
import com.lanvevel.crmapp.ui.common.SourceListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import crmserver.CrmServer;

import static com.lanvevel.crmapp.JobTestSupport.await;
import static com.lanvevel.crmapp.JobTestSupport.awaitText;
import static com.lanvevel.crmapp.JobTestSupport.loginAs;
import static com.lanvevel.crmapp.JobTestSupport.shows;
import static com.lanvevel.crmapp.JobTestSupport.viewWithText;
import static com.lanvevel.crmapp.ui.order.OrderJobTest.awaitToast;
import static com.lanvevel.crmapp.ui.order.OrderJobTest.clickRow;
import static com.lanvevel.crmapp.ui.order.OrderJobTest.field;
import static com.lanvevel.crmapp.ui.order.OrderJobTest.intent;
import static com.lanvevel.crmapp.ui.order.OrderJobTest.next;
import static com.lanvevel.crmapp.ui.order.OrderJobTest.open;
import static com.lanvevel.crmapp.ui.order.OrderJobTest.order;
import static com.lanvevel.crmapp.ui.order.OrderJobTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Orders: allocating a stock VIN, converting to a demand order, the allocation details with the
 * handover centre and type, confirming the handover with its protectors, and the car-owner record; against
 * stubs/server (OrderArea).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNullTextToast.class, qualifiers = "h3000dp")
public class OrderDeliveryJobTest {

    /**
     * A new Listener comes with each test instance, and its codes list is where the tests look for
     * the event codes the screens post after a save.
     */
    private final OrderJobTest.Listener listener = new OrderJobTest.Listener();

    @Before
    public void setUp() {
        // Runs before every test, so every screen below is built with this user already logged in.
        loginAs("zhangwei", "GHS");
        // Registered here and unregistered in tearDown, because the default EventBus is one shared
        // instance and would otherwise keep delivering to the listeners of earlier tests.
        EventBus.getDefault().register(listener);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(listener);
    }

    /** The VIN screen as the detail's 订单配车 button opens it. */
    private Activity vinChoose(String orderId) {
        // Opens the order's detail with an empty orderStatus, which is the state in which its
        // bottom button offers VIN allocation, then follows the click to the screen that button
        // starts.
        OrderDetailActivity detail = open(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("bean", order(orderId)).putExtra("orderStatus", ""));
        TextView bottom = detail.findViewById(R.id.tv_bottom);
        // Fails early if the order's state gives the bottom button another action, so a test never
        // goes on from the wrong screen.
        assertEquals("订单配车", bottom.getText().toString());
        bottom.performClick();
        // next waits for the started intent, and open builds OrderVinChooseActivity from it, so
        // the returned screen got exactly what the detail sent.
        return open(OrderVinChooseActivity.class, next(detail));
    }

    /** Picks a row of a picker opened from the screen, which receives the choice. */
    private static void pick(Activity from, View opener, Class<? extends Activity> picker, String row) {
        // The picker is built from the intent the screen started; the isFinishing check confirms
        // that the row click closed it, and the caller then reads the choice from its own views.
        opener.performClick();
        Activity p = open(picker, next(from));
        // Waits until the picker's list has loaded, because viewWithText can only find a row that
        // is already on screen.
        awaitText(root(p), row);
        viewWithText(root(p), row).performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    public void plannerAllocatesAStockVinAndFillsTheHandover() {
        // This order has matching stock, so the VIN list fills; a VIN already locked to another
        // order must be missing from it.
        Activity vins = vinChoose("70003");
        awaitText(root(vins), "LVF7A0000000000A2");
        assertFalse(shows(root(vins), "LVF7A0000000000P5"));          // locked to another order
        // Clicking allocate with nothing ticked only shows a toast and starts nothing, so the
        // intent taken by next below is the one started after ticking.
        vins.findViewById(R.id.tv_order_allocation).performClick();
        assertEquals("请选择VIN号", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = vins.findViewById(R.id.recyclerView);
        // Ticks the checkbox of the first laid-out row; the form below then shows that row's VIN.
        rv.getChildAt(0).findViewById(R.id.iv_cb).performClick();
        vins.findViewById(R.id.tv_order_allocation).performClick();
        Intent form = next(vins);
        // On this path the allocation form opens with type 2, while the demand-order path in a
        // later test sends type 1.
        assertEquals(2, form.getIntExtra("type", 0));

        OrderAllocationCarActivity a = open(OrderAllocationCarActivity.class, form);
        assertTrue(shows(root(a), "LVF7A0000000000A1"));
        // The invoice-head field is prefilled from the order before anything is typed.
        assertEquals("黄志强", ((EditText) a.findViewById(R.id.et_invoiceHead)).getText().toString());
        // The handover type cannot be picked before the place: the click only toasts and opens no
        // picker, so no intent is left queued for the pick below.
        a.findViewById(R.id.ll_handoverType).performClick();
        assertEquals("请先选择交付地", ShadowToast.getTextOfLatestToast());
        pick(a, a.findViewById(R.id.ll_handoverPlace), HandoverCenterActivity.class, "广州天河交付中心");
        assertEquals("广州天河交付中心", ((TextView) a.findViewById(R.id.tv_handoverPlace)).getText().toString());
        pick(a, a.findViewById(R.id.ll_handoverType), HandoverTypeActivity.class, "到店交付");
        // After the centre and the type are picked, the address field is filled without typing.
        assertEquals("广州市天河区天河路100号", ((EditText) a.findViewById(R.id.et_handoverCenterName)).getText().toString());
        a.findViewById(R.id.tv_bottom).performClick();
        // A successful save finishes the form and starts the order list.
        awaitToast("配车成功");
        assertTrue(a.isFinishing());
        assertEquals(OrderListActivity.class.getName(), next(a).getComponent().getClassName());
        // The server's record now holds a new status code, the allocated VIN and the handover
        // type, and the stock car's LOCK_STATUS becomes 1.
        assertEquals("40011003", field("70003", "orderStatusCode"));
        assertEquals("LVF7A0000000000A1", field("70003", "vin"));
        assertEquals("到店交付", field("70003", "handoverTypeName"));
        assertEquals("1", CrmServer.state().find("stockCars", "VIN", "LVF7A0000000000A1").get("LOCK_STATUS").getAsString());
        // The save must have posted event code 1001.
        assertTrue(listener.codes.contains(1001));
    }

    @Test
    public void allocationChecksTheContractAndTheForm() {
        Activity vins = vinChoose("70004");                       // no contract signed yet
        // the list has come with no matching stock car, so 转需求单 asks nothing first
        BaseListFragment<?> list = (BaseListFragment<?>) ((FragmentActivity) vins).getSupportFragmentManager().getFragments().get(0);
        // Waits on the fragment's total instead of on text, because an empty list has no row to
        // wait for.
        await(() -> list.total == 0);
        // With no matching stock no confirm dialog opens, so the click goes straight to the
        // contract check and its toast.
        vins.findViewById(R.id.tv_transfer_demand).performClick();
        awaitToast("该订单尚未签订合同，请先签订合同");

        // The form is built directly with the extras the VIN screen would send, so the form checks
        // below run without an allocation step first.
        OrderAllocationCarActivity a = open(OrderAllocationCarActivity.class, intent(OrderAllocationCarActivity.class)
                .putExtra("bean", order("70003")).putExtra("vin", "LVF7A0000000000A1").putExtra("orderStatus", "").putExtra("type", 2));
        ((EditText) a.findViewById(R.id.et_customerName)).setText("");
        // With the customer name cleared, save stops at its first check with a toast.
        a.findViewById(R.id.tv_bottom).performClick();
        assertEquals("请输入主用车人", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_customerName)).setText("黄志强");
        ((EditText) a.findViewById(R.id.et_customerMobile)).setText("1391234");
        a.findViewById(R.id.tv_bottom).performClick();
        assertEquals("主用车人联系电话格式不正确", ShadowToast.getTextOfLatestToast());
        // The status is still the code from before allocation, so neither failed save reached the
        // server.
        assertEquals("40011002", field("70003", "orderStatusCode"));

        pick(a, a.findViewById(R.id.ll_handoverPlace), HandoverCenterActivity.class, "广州天河交付中心");
        // Choosing the other handover type shows the seat row, where the address is typed by hand.
        pick(a, a.findViewById(R.id.ll_handoverType), HandoverTypeActivity.class, "上门交付");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_seat).getVisibility());   // address typed by hand
    }

    @Test
    public void orderWithMatchingStockIsConvertedToADemandOrderAfterConfirmation() {
        Activity vins = vinChoose("70003");
        // Waits for the VIN list so the screen has its matching stock before the transfer button
        // is pressed.
        awaitText(root(vins), "LVF7A0000000000A1");
        vins.findViewById(R.id.tv_transfer_demand).performClick();
        // With matching stock the transfer button first asks for confirmation in a dialog, and
        // only OK on it starts the form.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "目前存在匹配的现车，确认要转需求单?"));
        confirm.findViewById(R.id.okText).performClick();
        Intent form = next(vins);
        // type 1 tells the same allocation form to convert the order instead of allocating a VIN.
        assertEquals(1, form.getIntExtra("type", 0));
        OrderAllocationCarActivity a = open(OrderAllocationCarActivity.class, form);
        // Saving with type 1 gives the record another status code and a demand-order number, and
        // it sets the stock car's LOCK_STATUS back to 0.
        a.findViewById(R.id.tv_bottom).performClick();
        awaitToast("转需求单成功");
        assertEquals("40011008", field("70003", "orderStatusCode"));
        assertEquals("XQSO20240528003", field("70003", "demandOrderNo"));
        assertEquals("0", CrmServer.state().find("stockCars", "VIN", "LVF7A0000000000A1").get("LOCK_STATUS").getAsString());
        // The conversion must have posted event code 1002.
        assertTrue(listener.codes.contains(1002));
    }

    @Test
    public void handoverCentresAreSearchedByName() {
        // The centres are listed for the organisation code passed as orgCode.
        Activity a = open(HandoverCenterActivity.class, intent(HandoverCenterActivity.class).putExtra("orgCode", "D0101"));
        awaitText(root(a), "广州白云交付中心");
        ((EditText) a.findViewById(R.id.et_search)).setText("天河");
        // The search runs on the search view's click, not while typing; await covers the round
        // trip to the server.
        a.findViewById(R.id.view_search).performClick();
        // Both conditions must hold in the same check, so the unfiltered rows must be gone and not
        // only the match present.
        await(() -> !shows(root(a), "广州白云交付中心") && shows(root(a), "广州天河交付中心"));
    }

    @Test
    public void plannerConfirmsTheHandoverWithTwoProtectors() {
        // With orderStatus complete, the detail's bottom button offers the handover confirmation
        // instead of allocation.
        OrderDetailActivity detail = open(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("bean", order("70006")).putExtra("orderStatus", "complete"));
        assertEquals("确认交车", ((TextView) detail.findViewById(R.id.tv_bottom)).getText().toString());
        detail.findViewById(R.id.tv_bottom).performClick();
        HistoryRepairOrdersCRMActivity a = open(HistoryRepairOrdersCRMActivity.class, next(detail));
        // Saving before a main protector is chosen only toasts and starts nothing.
        a.findViewById(R.id.tv_bottom).performClick();
        assertEquals("请选择主保障师", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.ll_master_protector).performClick();
        Activity p = open(SecurityDivisionActivity.class, next(a));
        awaitText(root(p), "刘保障");
        assertFalse(shows(root(p), "马行"));                       // another city
        // clickRow clicks the row itself, as a finger would; the choice is checked later through
        // the saved record.
        clickRow(root(p), "刘保障");
        a.findViewById(R.id.ll_deputy_safeguard).performClick();
        Activity d = open(SecurityDivisionActivity.class, next(a));
        awaitText(root(d), "刘保障");
        clickRow(root(d), "刘保障");
        // Picking the main protector again as deputy is refused with a toast, and the picker stays
        // open for another row.
        assertEquals("请重新选择一个", ShadowToast.getTextOfLatestToast());
        clickRow(root(d), "何安");
        // The vehicle type comes from the shared SourceListActivity picker.
        pick(a, a.findViewById(R.id.ll_vehicleType), SourceListActivity.class, "乘用车");
        ((EditText) a.findViewById(R.id.et_realUserName)).setText("郑小伟");

        a.findViewById(R.id.tv_bottom).performClick();
        // The save asks for confirmation in a dialog, and only OK on it sends the save.
        ShadowDialog.getLatestDialog().findViewById(R.id.okText).performClick();
        awaitToast("保存成功");
        // After saving, the screen starts OrderHandCarActivity.
        assertEquals(OrderHandCarActivity.class.getName(), next(a).getComponent().getClassName());
        // The saved record holds the main protector by code but the deputy by name, and the
        // vehicle type as a code.
        assertEquals("10041001", field("70006", "isCreatedVehicle"));
        assertEquals("B0001", field("70006", "mainProtectorCode"));
        assertEquals("何安", field("70006", "secondProtectorName"));
        assertEquals("40041001", field("70006", "vehicleType"));
        assertEquals("郑小伟", field("70006", "realUserName"));
    }

    @Test
    public void ownerRecordIsMaintainedFromTheList() {
        // Opened as the list opens it, with type 1 and a delivery number; in this mode the owner
        // form can be edited and saved.
        OrderOwnerInfoActivity a = open(OrderOwnerInfoActivity.class, intent(OrderOwnerInfoActivity.class)
                .putExtra("orderId", "70005").putExtra("orderStatus", "").putExtra("deliveryNo", "JF20240510005").putExtra("type", 1));
        EditText name = a.findViewById(R.id.et_owner_name);
        // The form fills only after the server answers, so the test waits for the loaded owner
        // name before editing.
        await(() -> "吴婷".equals(name.getText().toString()));
        assertTrue(shows(root(a), "广东省深圳市南山区"));
        assertTrue(shows(root(a), "身份证"));
        // With the name cleared, save stops with a toast before any request is sent.
        name.setText("");
        a.findViewById(R.id.tv_bottom).performClick();
        assertEquals("车主名称不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("吴婷婷");
        ((EditText) a.findViewById(R.id.et_mobile)).setText("13912340099");
        // Picking the other vehicle type changes the code that is saved to the owner record.
        pick(a, a.findViewById(R.id.ll_vehicleType), SourceListActivity.class, "商用车");
        a.findViewById(R.id.tv_bottom).performClick();
        awaitToast("车主信息修改成功");
        // The save must have posted event code 1006.
        assertTrue(listener.codes.contains(1006));
        // The owner is kept as a nested owner object inside the order record, under upper-case
        // keys.
        com.google.gson.JsonObject owner = CrmServer.state().find("orders", "orderId", "70005").getAsJsonObject("owner");
        assertEquals("吴婷婷", owner.get("OWNER_NAME").getAsString());
        assertEquals("13912340099", owner.get("MOBILE").getAsString());
        assertEquals("40041002", owner.get("VEHICLE_TYPE").getAsString());
    }

    @Test
    public void ownerRecordIsReadOnlyFromTheDetailAndMissingOnesAreReported() {
        OrderDetailActivity detail = open(OrderDetailActivity.class,
                intent(OrderDetailActivity.class).putExtra("bean", order("70006")).putExtra("orderStatus", ""));
        // Opened from the detail's owner link instead, the same screen is read-only.
        detail.findViewById(R.id.tv_owner_info).performClick();
        OrderOwnerInfoActivity a = open(OrderOwnerInfoActivity.class, next(detail));
        awaitText(root(a), "440106198805121232");
        // Read-only shows as a hidden save button and a name field that cannot take focus.
        assertEquals(View.GONE, a.findViewById(R.id.tv_bottom).getVisibility());
        assertFalse(a.findViewById(R.id.et_owner_name).isFocusable());

        // An order with no owner record, opened with type 2, reports this in a toast.
        open(OrderOwnerInfoActivity.class, intent(OrderOwnerInfoActivity.class).putExtra("orderId", "70001").putExtra("type", 2));
        awaitToast("该订单暂无车主信息");
    }
}
