/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * the order endpoints (order lists and queues, an order's detail tabs, review, VIN allocation, demand orders,
 * handover centres and types, handover confirmation with its protectors, the car-owner record).
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static crmserver.CrmState.str;

/**
 * Seed keys used: "orders" (one record per order: the list fields, the detail fields, and nested "options",
 * "payments", "invoice", "reviews", "owner"; "commitDaysAgo" places the order's date relative to today),
 * "stockCars" (stock VINs by MTOC, LOCK_STATUS "0" free / "1" allocated), "protectors" (by cityCode),
 * "handoverCenters" (by companyCode), "handoverTypes" (by handoverCenter). Reads "region" and the finance area's
 * "contracts" (ORDER_NO, contractStatus).
 * <p>
 * Statuses (orderStatusCode): 40011001 to review, 40011002 approved (to allocate), 40011003 allocated (to
 * appoint), 40011004 appointed, 40011005 cancelled, 40011006 delivered (isCreatedVehicle 10041002 until the
 * handover is confirmed), 40011007 returned, 40011008 demand order reported. The queues the app asks for by
 * name: review, allocation, unappointment, complete.
 */
final class OrderArea implements CrmServer.Area {

    static final String TO_REVIEW = "40011001";
    static final String APPROVED = "40011002";
    static final String ALLOCATED = "40011003";
    static final String DELIVERED = "40011006";
    static final String RETURNED = "40011007";
    static final String DEMAND = "40011008";
    static final String YES = "10041001";
    static final String NO = "10041002";

    private static final String[] NESTED = {"options", "payments", "invoice", "reviews", "owner"};

    @Override
    public void register(Router r) {
        String d = "dmscloud.customer/deliveryOrder/ordermanage/";
        String s = "dmscloud.customer/salesOrder/ordermanage/";
        r.get(d + "salesOrderList", OrderArea::list);
        r.get(d + "getUserInfoById/{orderId}", OrderArea::detail);
        r.get(d + "getOrderItemById/{orderId}", OrderArea::detail);
        r.get(d + "getOptionAndDiyInfoById/{orderId}", req -> nested(req, "options"));
        r.get(d + "getReviewRecordById/{orderId}", req -> nested(req, "reviews"));
        r.get(s + "queryPayDetail", req -> nested(req, "payments"));
        r.get(s + "queryInvoice", req -> nested(req, "invoice"));
        r.post(d + "modifyOrderStatus", OrderArea::modifyStatus).raw();
        r.get(d + "queryStockCar", OrderArea::stockCars);
        r.get(d + "getOrderContract/{orderNo}", OrderArea::contract).raw();
        r.get(d + "queryHistoryRepairOrders", OrderArea::protectors);
        r.post(s + "confirmCar/app", OrderArea::confirmCar).raw();
        r.get(s + "queryCenter/app", OrderArea::centers);
        r.get(s + "queryType/app", OrderArea::types);
        r.get("dmscloud.customer/salesOrder/ownermanage/findById/{id}/app", req -> nested(req, "owner"));
        r.post("dmscloud.customer/salesOrder/ownermanage/modifyOwner/app", OrderArea::modifyOwner);
    }

    // ---------------------------------------------------------------- lists and detail

    /** Orders of the queue (orderStatus), the user's scope (queryUser, userCode), the date tab and the filters. */
    private static Reply list(Req req) {
        String status = queueStatus(req.param("orderStatus"));
        String queryUser = req.param("queryUser");
        String userCode = req.param("userCode");
        String text = trim(req.param("nameOrOrderNo"));
        long from = since(req.param("queryDateType"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : req.state().filter("orders", "orderStatusCode", status)) {
            if ("GHS".equals(queryUser) && !eq(userCode, str(o, "plannerCode"))
                    || "GW".equals(queryUser) && !eq(userCode, str(o, "consultantCode"))
                    || !text.isEmpty() && !trim(str(o, "customerName")).contains(text) && !trim(str(o, "orderNo")).contains(text)
                    || Long.parseLong(commitTime(o)) < from
                    || !matches(req.param("orderStatusCode"), str(o, "orderStatusCode"))
                    || !matches(req.param("licensingProvinceId"), str(o, "licensingProvinceCode"))
                    || !matches(req.param("licensingCityId"), str(o, "licensingCityCode"))) {
                continue;
            }
            JsonObject row = o.deepCopy();
            for (String key : NESTED) {
                row.remove(key);
            }
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong(str(b, "commitTime")), Long.parseLong(str(a, "commitTime"))));
        return Reply.page(rows, req);
    }

    /** The queue names of OrderHandCarActivity and AppointmentCarListActivity; "" (or none) is every order. */
    static String queueStatus(String queue) {
        if (queue == null) {
            return null;
        }
        switch (queue) {
            case "review":
                return TO_REVIEW;
            case "allocation":
                return APPROVED;
            case "unappointment":
                return ALLOCATED;
            case "complete":
                return DELIVERED;
            default:
                return queue.isEmpty() ? null : queue;
        }
    }

    /** Start of the date tab (today, thisWeek, thisMonth); 0 for all. */
    private static long since(String type) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if ("thisWeek".equals(type)) {
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        } else if ("thisMonth".equals(type)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        } else if (!"today".equals(type)) {
            return 0;
        }
        return c.getTimeInMillis();
    }

    /** The order's commit (billing) time in ms, set from commitDaysAgo the first time it is read. */
    private static String commitTime(JsonObject o) {
        if (str(o, "commitTime") == null) {
            String days = str(o, "commitDaysAgo");
            long t = System.currentTimeMillis() - (days == null ? 0 : Long.parseLong(days)) * 86400000L;
            o.addProperty("commitTime", String.valueOf(t));
            o.addProperty("billingTime", String.valueOf(t));
        }
        return str(o, "commitTime");
    }

    /** The order itself (the header of getUserInfoById and the fields of getOrderItemById). */
    private static Reply detail(Req req) {
        JsonObject o = order(req, req.var("orderId"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        commitTime(o);
        JsonObject out = o.deepCopy();
        for (String key : NESTED) {
            out.remove(key);
        }
        return Reply.ok(out);
    }

    /** One of the order's tabs: options, payments, invoice, review records, the car owner. */
    private static Reply nested(Req req, String key) {
        String id = req.var("orderId") != null ? req.var("orderId") : req.var("id") != null ? req.var("id") : req.param("orderId");
        JsonObject o = order(req, id);
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            if ("owner".equals(key)) {
                return Reply.fail("该订单暂无车主信息");
            }
            return Reply.ok("invoice".equals(key) ? null : "options".equals(key) ? emptyOptions() : new JsonArray());
        }
        return Reply.ok(e.deepCopy());
    }

    private static JsonObject emptyOptions() {
        JsonObject out = new JsonObject();
        out.add("diy", new JsonObject());
        out.add("optionList", new JsonArray());
        return out;
    }

    // ---------------------------------------------------------------- review, allocation, demand orders

    /**
     * The form post of modifyOrderStatus: auditStatus 40011002 / 40011007 approves or returns an order to review;
     * 40011003 allocates the stock VIN to an approved order, or with isDemand=10041001 reports it as a demand
     * order. The answer is a bare {success, msg}.
     */
    private static Reply modifyStatus(Req req) {
        Map<String, String> f = req.form();
        JsonObject o = order(req, f.get("orderId"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        String audit = trim(f.get("auditStatus"));
        String current = str(o, "orderStatusCode");
        if (APPROVED.equals(audit) || RETURNED.equals(audit)) {
            if (!TO_REVIEW.equals(current)) {
                return Reply.fail("订单不在待审核状态");
            }
            o.addProperty("orderStatusCode", audit);
            JsonObject record = new JsonObject();
            record.addProperty("type", APPROVED.equals(audit) ? "1" : "2");
            record.addProperty("dealName", str(req.user(), "employeeName"));
            record.addProperty("dealTime", String.valueOf(System.currentTimeMillis()));
            record.addProperty("remark", trim(f.get("auditRemark")));
            JsonArray reviews = o.has("reviews") ? o.getAsJsonArray("reviews") : new JsonArray();
            JsonArray sorted = new JsonArray();
            sorted.add(record);
            sorted.addAll(reviews);
            o.add("reviews", sorted);
            return Reply.ok(null);
        }
        if (!ALLOCATED.equals(audit)) {
            return Reply.fail("不支持的订单状态：" + audit);
        }
        if (!APPROVED.equals(current)) {
            return Reply.fail("订单不在待配车状态");
        }
        boolean demand = YES.equals(f.get("isDemand"));
        JsonObject car = null;
        if (!demand) {
            car = req.state().find("stockCars", "VIN", trim(f.get("vin")));
            if (car == null || !"0".equals(str(car, "LOCK_STATUS")) || !eq(str(car, "MTOC"), str(o, "mtoc"))) {
                return Reply.fail("该车辆不可配车，请重新选择VIN号");
            }
        }
        JsonObject center = req.state().find("handoverCenters", "storeCode", f.get("handoverPlace"));
        JsonObject type = null;
        for (JsonObject t : req.state().filter("handoverTypes", "handoverCenter", f.get("handoverPlace"))) {
            if (eq(str(t, "handoverTypeCode"), f.get("handoverType"))) {
                type = t;
            }
        }
        if (demand) {
            o.addProperty("orderStatusCode", DEMAND);
            o.addProperty("isDemand", YES);
            o.addProperty("demandOrderNo", "XQ" + str(o, "orderNo"));
        } else {
            car.addProperty("LOCK_STATUS", "1");
            o.addProperty("orderStatusCode", ALLOCATED);
            o.addProperty("vin", str(car, "VIN"));
        }
        o.addProperty("ownerName", trim(f.get("customerName")));
        o.addProperty("ownerPhone", trim(f.get("customerMobile")));
        o.addProperty("ownerCardId", trim(f.get("handoverCardId")));
        o.addProperty("handoverPeople", trim(f.get("customerName")));
        o.addProperty("handoverPhone", trim(f.get("customerMobile")));
        o.addProperty("invoiceHead", trim(f.get("invoiceHead")));
        o.addProperty("invoiceType", trim(f.get("invoiceType")));
        o.addProperty("invoiceCertificateNo", trim(f.get("invoiceCertificateNo")));
        o.addProperty("handoverCenter", trim(f.get("handoverAdress")));
        o.addProperty("handoverCenterName", center == null ? "" : str(center, "storeShortname"));
        o.addProperty("handoverTypeName", type == null ? "" : str(type, "handoverTypeName"));
        return Reply.ok(null);
    }

    /** Free stock cars of the order's MTOC in the warehouse, by VIN text. */
    private static Reply stockCars(Req req) {
        String vin = trim(req.param("VIN")).toUpperCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.state().filter("stockCars", "MTOC", req.param("MTOC"))) {
            if (matches(req.param("VE_WAREHOUSE_CODE"), str(c, "VE_WAREHOUSE_CODE"))
                    && matches(req.param("LOCK_STATUS"), str(c, "LOCK_STATUS"))
                    && trim(str(c, "VIN")).contains(vin)) {
                rows.add(c);
            }
        }
        return Reply.page(rows, req);
    }

    /**
     * Whether the order's contract is signed: allocation needs one. The finance area's "contracts" record of the
     * order counts when there is one (contractStatus 10041001 signed); otherwise the order's hasContract.
     */
    private static Reply contract(Req req) {
        JsonObject o = req.state().find("orders", "orderNo", req.var("orderNo"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        JsonObject c = req.state().find("contracts", "ORDER_NO", req.var("orderNo"));
        if (c != null ? !YES.equals(str(c, "contractStatus")) : !"true".equals(str(o, "hasContract"))) {
            return Reply.fail("该订单尚未签订合同，请先签订合同");
        }
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- handover

    private static Reply centers(Req req) {
        String name = trim(req.param("storeShortname"));
        JsonArray out = new JsonArray();
        for (JsonObject c : req.state().filter("handoverCenters", "companyCode", req.param("companyCode"))) {
            if (trim(str(c, "storeShortname")).contains(name)) {
                out.add(c.deepCopy());
            }
        }
        return Reply.ok(out);
    }

    private static Reply types(Req req) {
        String center = req.param("handoverCenter");
        JsonArray out = new JsonArray();
        if (center != null) {
            for (JsonObject t : req.state().filter("handoverTypes", "handoverCenter", center)) {
                out.add(t.deepCopy());
            }
        }
        return Reply.ok(out);
    }

    /** Protectors (出行保障师) of the licensing city, by name. */
    private static Reply protectors(Req req) {
        String name = trim(req.param("employeeName"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : req.state().filter("protectors", "cityCode", req.param("cityCode"))) {
            if (trim(str(p, "employeeName")).contains(name)) {
                rows.add(p);
            }
        }
        return Reply.page(rows, req);
    }

    /** Confirms the handover of a delivered order: protectors, real customer and user, vehicle type. */
    private static Reply confirmCar(Req req) {
        JsonObject p = req.json();
        JsonObject o = order(req, str(p, "orderId"));
        if (o == null) {
            return Reply.fail("订单不存在");
        }
        if (!DELIVERED.equals(str(o, "orderStatusCode")) || !NO.equals(str(o, "isCreatedVehicle"))) {
            return Reply.fail("该订单不在待确认交车状态");
        }
        if (req.state().find("protectors", "employeeNo", str(p, "mainProtectorCode")) == null
                || req.state().find("protectors", "employeeNo", str(p, "secondProtectorCode")) == null) {
            return Reply.fail("请选择主、副保障师");
        }
        for (String key : new String[]{"mainProtectorCode", "mainProtectorName", "secondProtectorCode",
                "secondProtectorName", "realCustomerName", "realCustomerPhone", "realUserName", "realUserPhone",
                "vehicleType"}) {
            o.addProperty(key, trim(str(p, key)));
        }
        o.addProperty("isCreatedVehicle", YES);
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- car owner

    /** Saves the car-owner record of an order (ModifyOwnerInfoParams). */
    private static Reply modifyOwner(Req req) {
        JsonObject p = req.json();
        JsonObject o = order(req, str(p, "orderId"));
        if (o == null || !o.has("owner")) {
            return Reply.fail("该订单暂无车主信息");
        }
        if (trim(str(p, "ownerName")).isEmpty() || trim(str(p, "mobile")).isEmpty()) {
            return Reply.fail("车主名称和联系电话不能为空");
        }
        JsonObject owner = o.getAsJsonObject("owner");
        String[][] fields = {{"ownerName", "OWNER_NAME"}, {"ownerProperty", "OWNER_PROPERTY"}, {"gender", "GENDER"},
                {"mobile", "MOBILE"}, {"ctCode", "CT_CODE"}, {"certificateNo", "CERTIFICATE_NO"},
                {"vehicleType", "VEHICLE_TYPE"}, {"province", "PROVINCE"}, {"city", "CITY"},
                {"district", "DISTRICT"}, {"address", "ADDRESS"}, {"remark", "REMARK"}};
        for (String[] k : fields) {
            if (p.has(k[0]) && !p.get(k[0]).isJsonNull()) {
                owner.addProperty(k[1], str(p, k[0]));
            }
        }
        owner.addProperty("PROVINCE_NAME", regionName(req, str(owner, "PROVINCE")));
        owner.addProperty("CITY_NAME", regionName(req, str(owner, "CITY")));
        owner.addProperty("DISTRICT_NAME", regionName(req, str(owner, "DISTRICT")));
        return Reply.ok(null);
    }

    /** The name of a region id anywhere in the "region" tree, or "". */
    private static String regionName(Req req, String id) {
        return id == null ? "" : regionName(req.state().obj("region"), id);
    }

    private static String regionName(JsonObject level, String id) {
        for (Map.Entry<String, JsonElement> e : level.entrySet()) {
            JsonObject r = e.getValue().getAsJsonObject();
            if (id.equals(str(r, "region_id"))) {
                return str(r, "region_name");
            }
            String inner = r.has("children") ? regionName(r.getAsJsonObject("children"), id) : "";
            if (!inner.isEmpty()) {
                return inner;
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject order(Req req, String orderId) {
        return req.state().find("orders", "orderId", orderId);
    }

    /** An empty filter matches everything. */
    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    private static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }
}
