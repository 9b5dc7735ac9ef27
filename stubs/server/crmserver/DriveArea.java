/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * test drives (试乘试驾) with their cars, routes, results and assessments, and the file upload every area uses.
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static crmserver.CrmState.str;

/**
 * Seed keys used: "testDrives" (one record per drive, fields as the app's TestDriveDetailBean / TestDrivePlaningBean,
 * planStatus one of {@link #WAIT_PLAN}, {@link #PLANNING}, {@link #PERFORMED}, {@link #CANCELLED}), "testDriveCars",
 * "testDriveWays"; read: "customers" (the submarine area's potential customers: customerName, mobilePhone, gender,
 * intentLevel, userId, intentSeriesName, createdAt, consultant), "region", "dict" (1911 time ranges).
 * A drive added as a plan (testDriveType 90231001) waits in 待计划; one registered for driving (90231002) is 计划中;
 * recording its result makes it 已执行; a cancelled one leaves the lists.
 * Uploaded files are kept in memory and served back at the URL the upload answers ({@link UploadArea#fileUrl}).
 */
final class DriveArea implements CrmServer.Area {

    static final String WAIT_PLAN = "20211001";
    static final String PLANNING = "20211002";
    static final String PERFORMED = "20211003";
    static final String CANCELLED = "20211004";
    /** testDriveType of a drive registered for driving (agreement and licence uploaded). */
    static final String TYPE_DRIVE = "90231002";
    /** The cancel reason whose remark is required. */
    static final String REASON_OTHER = "80991004";

    private static final String P = "dmscloud.potenCus/customerManage/testdriveInterface/";
    private static final String[] RESULT_FIELDS = {"mileage", "brakmesNum", "speedUp", "sharpTurn", "averageSpeed",
            "highestSpeed", "travelTime", "noise", "averageFullConsumption", "drive_S_At", "drive_E_At"};


    @Override
    public void register(Router r) {
        r.get(P + "getTestDrivePotentialCusInfo", DriveArea::customers);
        r.get(P + "getTestDriveWayInfo", req -> Reply.ok(req.state().table("testDriveWays")));
        r.get(P + "getTestDriveCarInfo", DriveArea::cars);
        r.get(P + "getTestDriveById/{itemId}", DriveArea::detail);
        r.put(P + "app/addTestDriveResult", DriveArea::addResult);
        r.get(P + "getTestDriveEvaluationById/{itemId}", DriveArea::evaluation);
        r.get(P + "getTestDriveResultById/{itemId}", DriveArea::result);
        r.put(P + "cancelTestDrive", DriveArea::cancel);
        r.get(P + "app/queryTestDrivePlaning", DriveArea::planning);
        r.get(P + "app/queryTestDrivePerformed", req -> Reply.page(mine(req, PERFORMED), req));
        r.get("dmscloud.potenCus/testDrivePlan/testdriveplan/app/testDrivePlanByMobile", DriveArea::plansByMobile);
        r.put(P + "app/modityTestDrive", req -> save(req, true)).raw();
        r.post(P + "app/addTestDrive", req -> save(req, false)).raw();
    }

    // ---------------------------------------------------------------- lists

    /** status 0: 待计划, 1: 计划中. */
    private static Reply planning(Req req) {
        return Reply.page(mine(req, "1".equals(req.query("status")) ? PLANNING : WAIT_PLAN), req);
    }

    /**
     * The session user's drives in one state (a team leader, GHSTDZ, sees the dealer's), newest first, filtered by
     * provinceId, cityId and customerInfo (part of the customer's name or phone).
     */
    private static List<JsonObject> mine(Req req, String status) {
        JsonObject user = req.user();
        boolean leader = "GHSTDZ".equals(req.query("currentPositionCode"));
        String province = req.query("provinceId");
        String city = req.query("cityId");
        String text = req.query("customerInfo") == null ? "" : req.query("customerInfo").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : req.state().filter("testDrives", "planStatus", status)) {
            if (!leader && !str(user, "employeeNo").equals(str(d, "planEmployeeNo"))
                    || leader && !str(user, "dealerCode").equals(str(d, "DEALER_CODE"))
                    || !empty(province) && !province.equals(str(d, "PROVINCE_CODE"))
                    || !empty(city) && !city.equals(str(d, "CITY_CODE"))
                    || !text.isEmpty() && !contains(d, "planCustomerName", text) && !contains(d, "planmobile", text)) {
                continue;
            }
            out.add(0, view(req.state(), d));
        }
        return out;
    }

    /** The session user's potential customers ("customers"), filtered by part of the name or phone. */
    private static Reply customers(Req req) {
        String text = req.query("mobilePhone") == null ? "" : req.query("mobilePhone").trim();
        String employeeNo = req.query("employeeNo");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.state().filter("customers", null, null)) {
            String owner = str(c, "consultant");
            if (owner != null && employeeNo != null && !owner.equals(employeeNo)
                    || !text.isEmpty() && !contains(c, "customerName", text) && !contains(c, "mobilePhone", text)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", str(c, "userId"));
            row.addProperty("CUSTOMER_NAME", str(c, "customerName"));
            row.addProperty("mobile_phone", str(c, "mobilePhone"));
            row.addProperty("gender", str(c, "gender"));
            row.addProperty("INTENT_LEVEL", str(c, "intentLevel") == null ? "" : str(c, "intentLevel"));
            row.addProperty("series_name", str(c, "intentSeriesName"));
            row.addProperty("CREATED_AT", day(str(c, "createdAt")));
            rows.add(row);
        }
        int from = Math.max(0, (req.pageNum() - 1) * req.limit());
        return Reply.ok(rows.subList(Math.min(from, rows.size()), Math.min(from + req.limit(), rows.size())));
    }

    /** The cars of the dealer, filtered by provinceId, cityId, vehicleClasses and part of the plate (vehicleMark). */
    private static Reply cars(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject c : req.state().filter("testDriveCars", "DEALER_CODE", str(req.user(), "dealerCode"))) {
            if (!empty(req.query("provinceId")) && !req.query("provinceId").equals(str(c, "PROVINCE_ID"))
                    || !empty(req.query("cityId")) && !req.query("cityId").equals(str(c, "CITY_ID"))
                    || !empty(req.query("vehicleClasses")) && !req.query("vehicleClasses").equals(str(c, "VEHICLE_CLASSES"))
                    || !empty(req.query("vehicleMark")) && !contains(c, "VEHICLE_MARK", req.query("vehicleMark").trim())) {
                continue;
            }
            out.add(c);
        }
        return Reply.ok(out);
    }

    /** The customer's plans still to be planned (待计划), for linking a new drive to one. */
    private static Reply plansByMobile(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject d : req.state().filter("testDrives", "planStatus", WAIT_PLAN)) {
            if (!str(d, "planmobile").equals(req.query("mobile"))) {
                continue;
            }
            JsonObject v = view(req.state(), d);
            JsonObject p = new JsonObject();
            p.addProperty("ITEM_ID", str(v, "itemId"));
            p.addProperty("CUSTOMER_NAME", str(v, "planCustomerName"));
            p.addProperty("MOBILE", str(v, "planmobile"));
            p.addProperty("PLAN_DATE", str(v, "planDate"));
            p.addProperty("PLAN_STATUS", str(v, "planStatus"));
            p.addProperty("PROVINCE_CODE", str(v, "PROVINCE_CODE"));
            p.addProperty("PROVINCE_NAME", str(v, "PROVINCE_NAME"));
            p.addProperty("CITY_CODE", str(v, "CITY_CODE"));
            p.addProperty("CITY_NAME", str(v, "CITY_NAME"));
            p.addProperty("TIME_RANGE", str(v, "timeRange"));
            p.addProperty("TIME_RANGE_NAME", str(v, "timeRangeName"));
            out.add(p);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- one drive

    private static Reply detail(Req req) {
        JsonObject d = req.state().find("testDrives", "itemId", req.var("itemId"));
        if (d == null) {
            return Reply.fail("试乘试驾记录不存在");
        }
        JsonObject v = view(req.state(), d);
        v.addProperty("driveSAt", str(d, "drive_S_At"));
        v.addProperty("PLANNER_NO", str(d, "planEmployeeNo"));
        return Reply.ok(v);
    }

    private static Reply result(Req req) {
        JsonObject d = req.state().find("testDrives", "itemId", req.var("itemId"));
        if (d == null) {
            return Reply.fail("试乘试驾记录不存在");
        }
        return PERFORMED.equals(str(d, "planStatus")) ? Reply.ok(view(req.state(), d)) : Reply.fail("该试乘试驾尚未执行");
    }

    private static Reply evaluation(Req req) {
        JsonObject d = req.state().find("testDrives", "itemId", req.var("itemId"));
        if (d == null) {
            return Reply.fail("试乘试驾记录不存在");
        }
        JsonObject v = view(req.state(), d);
        v.addProperty("license", str(d, "planLicense"));
        v.addProperty("modelName", str(d, "planModelName"));
        return Reply.ok(v);
    }

    /** Adds a drive, or (edit, or an add that names the plan it carries out) changes one; raw answers. */
    private static Reply save(Req req, boolean edit) {
        CrmState s = req.state();
        JsonObject p = req.json();
        JsonObject d = s.find("testDrives", "itemId", str(p, "itemId"));
        if ((edit || !empty(str(p, "itemId"))) && (d == null || !WAIT_PLAN.equals(str(d, "planStatus"))
                && !PLANNING.equals(str(d, "planStatus")))) {
            return Reply.fail("试乘试驾记录不存在或已结束").status(400);
        }
        if (empty(str(p, "planCustomerName")) || empty(str(p, "planmobile"))) {
            return Reply.fail("客户姓名和手机号不能为空").status(400);
        }
        if (d == null) {
            d = new JsonObject();
            d.addProperty("itemId", s.nextId("testDrives", "itemId"));
            d.addProperty("DEALER_CODE", str(req.user(), "dealerCode"));
            d.addProperty("isEvaluation", "0");
            s.table("testDrives").add(d);
        }
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getKey().equals("itemId") && !e.getValue().isJsonNull()) {
                d.add(e.getKey(), e.getValue());
            }
        }
        rename(d, "planProvinceCode", "PROVINCE_CODE");
        rename(d, "planCityCode", "CITY_CODE");
        rename(d, "drivingAge", "DRIVING_AGE");
        rename(d, "planName", "planModelName");
        d.addProperty("planStatus", TYPE_DRIVE.equals(str(d, "testDriveType")) ? PLANNING : WAIT_PLAN);
        return Reply.raw(new JsonObject());
    }

    /** Cancels a drive that is not yet performed; the reason REASON_OTHER needs otherReason. */
    private static Reply cancel(Req req) {
        JsonObject d = req.state().find("testDrives", "itemId", req.query("itemId"));
        if (d == null || PERFORMED.equals(str(d, "planStatus")) || CANCELLED.equals(str(d, "planStatus"))) {
            return Reply.fail("试乘试驾记录不存在或已结束");
        }
        if (empty(req.query("cancelReason"))) {
            return Reply.fail("请选择取消原因");
        }
        if (REASON_OTHER.equals(req.query("cancelReason")) && empty(req.query("otherReason"))) {
            return Reply.fail("请输入备注");
        }
        d.addProperty("planStatus", CANCELLED);
        d.addProperty("cancelReason", req.query("cancelReason"));
        d.addProperty("otherReason", req.query("otherReason"));
        return Reply.ok(view(req.state(), d));
    }

    /** Records the figures of a drive in progress (planId) and moves it to 已执行. */
    private static Reply addResult(Req req) {
        JsonObject p = req.json();
        JsonObject d = req.state().find("testDrives", "itemId", str(p, "planId"));
        if (d == null || !PLANNING.equals(str(d, "planStatus"))) {
            return Reply.fail("试乘试驾记录不存在或不在计划中");
        }
        for (String f : RESULT_FIELDS) {
            if (p.has(f) && !p.get(f).isJsonNull()) {
                d.add(f, p.get(f));
            }
        }
        if (p.has("list") && p.get("list").isJsonArray()) {
            d.add("track", p.get("list"));
        }
        d.addProperty("planStatus", PERFORMED);
        return Reply.ok(view(req.state(), d));
    }

    /** A copy of the drive as the app reads it: names of the places and the time range, file URLs. */
    static JsonObject view(CrmState s, JsonObject d) {
        JsonObject v = d.deepCopy();
        v.remove("track");
        v.addProperty("PROVINCE_NAME", regionName(s, str(d, "PROVINCE_CODE")));
        v.addProperty("CITY_NAME", regionName(s, str(d, "CITY_CODE")));
        v.addProperty("vehicleProvinceName", regionName(s, str(d, "vehicleProvinceCode")));
        v.addProperty("vehicleCityName", regionName(s, str(d, "vehicleCityCode")));
        v.addProperty("timeRangeName", dictName(s, "1911", str(d, "timeRange")));
        v.addProperty("uploadfile", UploadArea.fileUrl(str(d, "uploadfile")));
        v.addProperty("cardfile", UploadArea.fileUrl(str(d, "cardfile")));
        JsonObject planner = s.find("users", "employeeNo", str(d, "planEmployeeNo"));
        v.addProperty("PLANNER_NAME", str(planner, "employeeName"));
        v.addProperty("EMPLOYEE_NAME", str(planner, "employeeName"));
        return v;
    }

    // ---------------------------------------------------------------- helpers

    private static String regionName(CrmState s, String code) {
        return code == null ? null : regionName(s.obj("region"), code);
    }

    private static String regionName(JsonObject level, String code) {
        for (Map.Entry<String, JsonElement> e : level.entrySet()) {
            JsonObject r = e.getValue().getAsJsonObject();
            if (code.equals(e.getKey())) {
                return str(r, "region_name");
            }
            String n = r.has("children") ? regionName(r.getAsJsonObject("children"), code) : null;
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    private static String dictName(CrmState s, String type, String code) {
        JsonElement list = s.obj("dict").get(type);
        if (code != null && list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (code.equals(str(e.getAsJsonObject(), "code_id"))) {
                    return str(e.getAsJsonObject(), "code_cn_desc");
                }
            }
        }
        return null;
    }

    /** "yyyy-MM-dd" of a seed date written as epoch milliseconds or "+N"/"-N" days from today; other text as it is. */
    private static String day(String v) {
        if (v == null || !v.matches("[+-]\\d+|\\d{10,}")) {
            return v;
        }
        long t = v.length() >= 10 ? Long.parseLong(v) : System.currentTimeMillis() + Long.parseLong(v.replace("+", "")) * 86400000L;
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(t));
    }

    private static void rename(JsonObject d, String from, String to) {
        if (d.has(from)) {
            d.add(to, d.remove(from));
        }
    }

    private static boolean contains(JsonObject o, String field, String text) {
        String v = str(o, field);
        return v != null && v.contains(text);
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }
}
