/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * potential customers (潜客): lists, waiting and overdue follow-ups, details, follow-up, edit and add, hand-over,
 * lost-deal review, reception records.
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static crmserver.CrmState.str;

/**
 * Seed keys: "customers" (owned here; the clues area adds to it on conversion), "actions" (follow records,
 * ACTION_TYPE 15481002 here), "customerReviews" (lost-deal requests), "receiveRecords"; read: "users", "region",
 * "sources", "carModels" (SERIES_ID, SERIES_NAME), "testDrives".
 * Dates are kept as epoch milliseconds; the seed may write "+N"/"-N" days from today (10:00) or
 * "yyyy-MM-dd HH:mm:ss", turned into milliseconds on first use.
 */
final class SubmarineArea implements CrmServer.Area {

    private static final String P = "dmscloud.potenCus/basedata/";
    private static final String DAY_FMT = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] DATES = {"createdAt", "consultantAllotDate", "planActionDate", "factActionDate"};
    static final String FOLLOWING = "following";
    static final String LOST_PENDING = "lostPending";
    static final String LOST = "lost";
    static final String YES = "10041001";
    static final String REVIEW_WAIT = "15381001";
    static final String REVIEW_AGREE = "15381002";
    static final String REVIEW_REASSIGN = "15381004";

    @Override
    public void register(Router r) {
        r.get(P + "potenCus_queryDetailInfo/app/queryPotenCusInfo", req -> list(req, false));
        r.get(P + "receive/app/queryPotenCusList", req -> list(req, true));
        r.get("dmscloud.potenCus/potenCus/front/simpleAuth/v3.2.6/queryPotenCusCount", SubmarineArea::waitCount);
        r.get("dmscloud.potenCus/potenCus/front/simpleAuth/v3.2.6/queryPotenCusFollowInfo", SubmarineArea::followList);
        r.get(P + "potenCus_queryDetailInfo/app/queryPotenCusFollowInfo", SubmarineArea::followList);
        r.get(P + "potenCus_queryDetailInfo/queryPotenCusInfoByCusBusinessId/{id}", SubmarineArea::detail);
        r.get(P + "potenCus_queryDetailInfo/queryTestDriveInfo/{userId}", SubmarineArea::testDrives);
        r.get(P + "potenCus_queryDetailInfo/getFollowHistoryById/{id}", SubmarineArea::followHistory);
        r.get(P + "potenCus_queryDetailInfo/getNextActionDateByLevel/{level}", SubmarineArea::nextDate);
        r.get(P + "dms_clueManage/getActionedDetailById/{userId}", SubmarineArea::actions);
        r.put(P + "dms_potenCusManage/followPotenCusRecord", SubmarineArea::follow);
        r.put(P + "dms_potenCusManage/updatePotenCusRecord", SubmarineArea::save);
        r.put(P + "dms_potenCusManage/reassignPotenCusRecord", SubmarineArea::reassign);
        r.get(P + "potenCus_queryDetailInfo/app/queryReviewInfo", SubmarineArea::reviews);
        r.put(P + "dms_potenCusManage/reviewPotenCusRecord", SubmarineArea::review);
        r.put(P + "dms_potenCusManage/reviewPotenCusRecord/reassign", SubmarineArea::reviewReassign);
        r.post(P + "receive/app/addReceiveRecord", SubmarineArea::addReceive);
        r.get(P + "receive/app/queryReceiveRecord/{potentialId}", SubmarineArea::receiveRecords);
        r.get(P + "receive/app/queryMyRecordList", SubmarineArea::myRecordList);
    }

    // ---------------------------------------------------------------- lists

    /** Customers of the user's dealer, filtered on the query; byPhone: the search text is an 11-digit phone. */
    private static Reply list(Req req, boolean byPhone) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : customers(req)) {
            if (!LOST.equals(str(c, "status")) && matches(req, c, byPhone)) {
                rows.add(row(req.state(), c));
            }
        }
        return Reply.page(rows, req);
    }

    /** Waiting (day 1/3/7, all) and overdue / no-next-date follow lists. */
    private static Reply followList(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : customers(req)) {
            if (FOLLOWING.equals(str(c, "status")) && matches(req, c, false) && dueIn(req, c)) {
                rows.add(row(req.state(), c));
            }
        }
        return Reply.page(rows, req);
    }

    private static Reply waitCount(Req req) {
        int[] n = new int[4];
        int[] days = {1, 3, 7, 0};
        for (JsonObject c : customers(req)) {
            if (!FOLLOWING.equals(str(c, "status")) || !matches(req, c, false)) {
                continue;
            }
            long plan = when(c, "planActionDate");
            boolean waits = waiting(req, plan);
            for (int i = 0; i < 4; i++) {
                if (waits && (days[i] == 0 || plan < today() + days[i] * DAY)) {
                    n[i]++;
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("oneDay", n[0]);
        out.addProperty("threeDay", n[1]);
        out.addProperty("sevenDay", n[2]);
        out.addProperty("total", n[3]);
        return Reply.ok(out);
    }

    private static boolean dueIn(Req req, JsonObject c) {
        long plan = when(c, "planActionDate");
        if ("1".equals(req.param("queryNotAction"))) {
            return plan == 0;
        }
        if ("1".equals(req.param("queryBeOverdue")) || "1".equals(req.param("queryTeamBeOverdue"))) {
            return plan > 0 && plan < today();
        }
        String day = req.param("day");
        return waiting(req, plan) && (empty(day) || plan < today() + Integer.parseInt(day) * DAY);
    }

    /**
     * Waits for its follow-up: from today on; within the team leader's queryDateType ("today", "thisMonth") every
     * date before its end, as HomeArea counts a member's row.
     */
    private static boolean waiting(Req req, long plan) {
        String type = req.param("queryDateType");
        long until = "today".equals(type) ? today() + DAY : "thisMonth".equals(type) ? TrackArea.monthStart(1) : 0;
        return until > 0 ? plan > 0 && plan < until : plan >= today();
    }

    private static Reply myRecordList(Req req) {
        String me = str(req.user(), "employeeNo");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : customers(req)) {
            if (!req.state().filter("receiveRecords", "potentialCustomersId", str(c, "potentialCustomersId")).stream()
                    .anyMatch(r -> me.equals(str(r, "receiverNo")))) {
                continue;
            }
            if (matches(req, c, false)) {
                rows.add(row(req.state(), c));
            }
        }
        return Reply.page(rows, req);
    }

    /** The dealer's customers, dates in milliseconds, sorted on orderByDate (default: newest first). */
    private static List<JsonObject> customers(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : req.state().filter("customers", "dealerCode", str(req.user(), "dealerCode"))) {
            out.add(norm(c));
        }
        String order = req.param("orderByDate");
        if ("planActionDate".equals(order)) {
            out.sort(Comparator.comparingLong(c -> when(c, "planActionDate")));
        } else {
            String field = empty(order) || "foundDate".equals(order) ? "createdAt" : order;
            out.sort(Comparator.comparingLong((JsonObject c) -> when(c, field)).reversed());
        }
        return out;
    }

    /** The list filters the app sends (only those present count). */
    private static boolean matches(Req req, JsonObject c, boolean byPhone) {
        Map<String, String> q = req.query();
        String search = q.get("customerName");
        if (!empty(search) && !(byPhone ? search.equals(str(c, "mobilePhone")) : has(c, "customerName", search))) {
            return false;
        }
        String[][] eq = {{"consultant", "consultant"}, {"intentLevel", "intentLevel"}, {"province", "province"},
                {"city", "city"}, {"clueSource", "clueSource"}, {"clueSourceType", "clueSourceType"},
                {"activeCode", "activeCode"}, {"activeSource", "activeSource"}, {"planStatus", "planStatus"},
                {"isPhase1", "isPhase1Order"}, {"isIntentionCustomer", "isIntentionCustomer"}, {"bigOrder", "bigOrder"}};
        for (String[] f : eq) {
            String v = q.get(f[0]);
            if (!empty(v) && !v.equals(str(c, f[1]))) {
                return false;
            }
        }
        String[][] ranges = {{"foundDate", "createdAt"}, {"planActionDate", "planActionDate"},
                {"factActionDate", "factActionDate"}, {"consultantAllotDate", "consultantAllotDate"}};
        for (String[] f : ranges) {
            long t = when(c, f[1]);
            long from = parse(q.get(f[0] + "Begin"));
            long to = parse(q.get(f[0] + "End"));
            if (from > 0 && t < from || to > 0 && t > to + DAY - 1) {
                return false;
            }
        }
        return true;
    }

    /** A list row (SubmarineBean, SubmarineFuBean, RecordBean names). */
    static JsonObject row(CrmState s, JsonObject c) {
        JsonObject r = new JsonObject();
        String[][] names = {{"ACTION_ID", "actionId"}, {"CITY_ID", "city"}, {"CLUE_RECORD_ID", "clueRecordId"},
                {"CLUE_SOURCE", "clueSource"}, {"CLUE_SOURCE_TYPE", "clueSourceType"}, {"CONSULTANT", "consultant"},
                {"CREATED_AT", "createdAt"}, {"CUSTOMER_BUSINESS_ID", "customerBusinessId"},
                {"CUSTOMER_NAME", "customerName"}, {"CUSTOMER_TYPE", "customerType"}, {"DEALER_CODE", "dealerCode"},
                {"DISTRICT_ID", "district"}, {"GENDER", "gender"}, {"INTENT_BRAND", "intentBrandId"},
                {"INTENT_LEVEL", "intentLevel"}, {"ORIGINAL_LEVEL", "intentLevel"}, {"FACT_INTENT_LEVEL", "intentLevel"},
                {"INTENT_MODEL", "intentModelId"}, {"INTENT_SERIES", "intentSeriesName"},
                {"IS_INTENTION_CUSTOMER", "isIntentionCustomer"}, {"IS_PHASE_1_ORDER", "isPhase1Order"},
                {"MOBILE_PHONE", "mobilePhone"}, {"POTENTIAL_CUSTOMER_NO", "potentialCustomerNo"},
                {"POTENTIAL_CUSTOMERS_ID", "potentialCustomersId"}, {"PROVINCE_ID", "province"}, {"USER_ID", "userId"},
                {"REMARK", "potenCusRemark"}, {"PLAN_ACTION_DATE", "planActionDate"},
                {"NEXT_ACTION_DATE", "planActionDate"}, {"FACT_ACTION_DATE", "factActionDate"}};
        for (String[] n : names) {
            String v = str(c, n[1]);
            r.addProperty(n[0], v == null ? "" : v);
        }
        r.addProperty("PROVINCE", regionName(s, str(c, "province")));
        r.addProperty("CITY", regionName(s, str(c, "city")));
        r.addProperty("DISTRICT", regionName(s, str(c, "district")));
        r.addProperty("IS_OVERDUE", overdue(c) ? "1" : "0");
        JsonObject u = s.find("users", "employeeNo", str(c, "consultant"));
        r.addProperty("CONSULTANT_PHONE", u == null ? "" : str(u, "phone"));
        r.addProperty("consultantName", u == null ? "" : str(u, "employeeName"));
        return r;
    }

    // ---------------------------------------------------------------- details

    private static Reply detail(Req req) {
        JsonObject c = customer(req, req.var("id"));
        return c == null ? Reply.fail("潜客不存在") : Reply.ok(detailOf(req.state(), c));
    }

    /** SubmarineDetailedBean and PotenCusInfo (the same path answers both). */
    private static JsonObject detailOf(CrmState s, JsonObject c) {
        JsonObject d = c.deepCopy();
        for (String f : DATES) {
            long t = when(c, f);
            d.addProperty(f, t == 0 ? "" : format(t));
        }
        d.addProperty("provinceName", regionName(s, str(c, "province")));
        d.addProperty("cityName", regionName(s, str(c, "city")));
        d.addProperty("districtName", regionName(s, str(c, "district")));
        d.addProperty("isOverdue", overdue(c) ? "1" : "0");
        d.addProperty("clueSourceName", sourceName(s, str(c, "clueSource")));
        d.addProperty("clueSourceTypeName", sourceName(s, str(c, "clueSourceType")));
        JsonObject u = s.find("users", "employeeNo", str(c, "consultant"));
        d.addProperty("consultantName", u == null ? "" : str(u, "employeeName"));
        d.addProperty("consultantPhone", u == null ? "" : str(u, "phone"));
        JsonObject map = new JsonObject();
        String follow = str(c, "followConsultant");
        JsonObject fu = s.find("users", "employeeNo", follow);
        map.addProperty("followConsultant", follow == null ? "" : follow);
        map.addProperty("followConsultantName", fu == null ? "" : str(fu, "employeeName"));
        map.addProperty("createdByName", u == null ? "" : str(u, "employeeName"));
        map.addProperty("createdByMobile", u == null ? "" : str(u, "phone"));
        JsonArray crete = new JsonArray();
        crete.add(map);
        d.add("creteMap", crete);
        return d;
    }

    private static Reply followHistory(Req req) {
        JsonObject c = customer(req, req.var("id"));
        if (c == null) {
            return Reply.fail("潜客不存在");
        }
        JsonObject h = detailOf(req.state(), c);
        h.addProperty("oldActionId", str(c, "actionId"));
        h.addProperty("originalLevel", str(c, "intentLevel"));
        h.addProperty("factIntentLevel", str(c, "intentLevel"));
        h.addProperty("actionType", "15481002");
        return Reply.ok(h);
    }

    /** The test drives ("testDrives", the drive area's) booked for the person, as the drive area answers them. */
    private static Reply testDrives(Req req) {
        JsonArray arr = new JsonArray();
        req.state().filter("testDrives", "customerUserId", req.var("userId")).forEach(t -> arr.add(DriveArea.view(req.state(), t)));
        return Reply.ok(arr);
    }

    /** Follow records of a person (ACTION_TYPE 15481002: as a customer), newest first. */
    private static Reply actions(Req req) {
        List<JsonObject> out = new ArrayList<>();
        String type = req.query("actionType");
        for (JsonObject a : req.state().filter("actions", "USER_ID", req.var("userId"))) {
            if (empty(type) || type.equals(str(a, "ACTION_TYPE"))) {
                for (String f : new String[]{"FACT_ACTION_DATE", "NEXT_ACTION_DATE"}) {
                    long t = parse(str(a, f));
                    a.addProperty(f, t == 0 ? "" : String.valueOf(t));
                }
                out.add(a);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject a) -> parse(str(a, "FACT_ACTION_DATE"))).reversed());
        JsonArray arr = new JsonArray();
        out.forEach(arr::add);
        return Reply.ok(arr);
    }

    // ---------------------------------------------------------------- follow-up

    /** The next follow-up a level suggests: H 1 day, A 3, B 7, C/O 15; none for a lost level. */
    private static Reply nextDate(Req req) {
        String level = req.var("level");
        int days = level.endsWith("1") || level.endsWith("10") ? 1 : level.endsWith("2") || level.endsWith("3") ? 3
                : level.endsWith("4") || level.endsWith("5") ? 7 : level.endsWith("8") ? 15 : 0;
        JsonObject out = new JsonObject();
        out.addProperty("nextFollowDate", days == 0 ? "" : format(today() + days * DAY + 10 * 3600 * 1000L));
        return Reply.ok(out);
    }

    private static Reply follow(Req req) {
        JsonObject p = req.json();
        JsonObject c = customer(req, str(p, "customerBusinessId"));
        if (c == null) {
            return Reply.fail("潜客不存在");
        }
        String level = str(p, "factIntentLevel");
        boolean lost = "15191006".equals(level) || "15191007".equals(level);
        if (empty(str(p, "factActionMode")) || empty(level)) {
            return Reply.fail("跟进方式和跟进后级别不能为空");
        }
        if (lost ? empty(str(p, "loseReason")) : parse(str(p, "nextActionDate")) == 0) {
            return Reply.fail(lost ? "战败原因不能为空" : "下次跟进时间不能为空");
        }
        CrmState s = req.state();
        long now = System.currentTimeMillis();
        JsonObject a = new JsonObject();
        a.addProperty("ACTION_ID", s.nextId("actions", "ACTION_ID"));
        a.addProperty("USER_ID", str(c, "userId"));
        a.addProperty("CUSTOMER_BUSINESS_ID", str(c, "customerBusinessId"));
        a.addProperty("ACTION_TYPE", "15481002");
        a.addProperty("CUSTOMER_NAME", str(c, "customerName"));
        a.addProperty("MOBILE_PHONE", str(c, "mobilePhone"));
        a.addProperty("GENDER", str(c, "gender"));
        a.addProperty("DEALER_CODE", str(c, "dealerCode"));
        a.addProperty("CONSULTANT", str(c, "consultant"));
        a.addProperty("FACT_ACTION_DATE", String.valueOf(now));
        a.addProperty("FACT_ACTION_MODE", str(p, "factActionMode"));
        a.addProperty("ORIGINAL_LEVEL", str(c, "intentLevel"));
        a.addProperty("FACT_INTENT_LEVEL", level);
        a.addProperty("NEXT_ACTION_DATE", lost ? "" : String.valueOf(parse(str(p, "nextActionDate"))));
        a.addProperty("SCENE", empty(str(p, "scene")) ? str(p, "actionedRemark") : str(p, "scene"));
        a.addProperty("LOSE_REASON", lost ? str(p, "loseReason") : "");
        a.addProperty("ACTION_STATUS", "15171003");
        s.table("actions").add(a);
        c.addProperty("intentLevel", level);
        c.addProperty("factActionDate", String.valueOf(now));
        c.addProperty("actionId", lost ? "" : s.nextId("actions", "ACTION_ID"));
        c.addProperty("planActionDate", lost ? "" : String.valueOf(parse(str(p, "nextActionDate"))));
        intent(s, c, p);
        if (lost) {
            c.addProperty("status", LOST_PENDING);
            JsonObject r = new JsonObject();
            r.addProperty("businessLoseId", s.nextId("customerReviews", "businessLoseId"));
            r.addProperty("customerBusinessId", str(c, "customerBusinessId"));
            r.addProperty("actionId", str(a, "ACTION_ID"));
            r.addProperty("oldActionId", str(p, "actionId"));
            r.addProperty("reviewType", REVIEW_WAIT);
            for (String f : new String[]{"loseType", "loseReason", "loseModel", "loseReasonRemark", "factActionMode",
                    "originalLevel", "factIntentLevel", "actionedRemark"}) {
                r.addProperty(f, str(p, f) == null ? "" : str(p, f));
            }
            r.addProperty("factActionDate", String.valueOf(now));
            s.table("customerReviews").add(r);
        }
        return Reply.ok(new JsonObject());
    }

    // ---------------------------------------------------------------- edit and add

    /** With a customerBusinessId: edit; without one: add (SubmarineAddActivity reads the HTTP status). */
    private static Reply save(Req req) {
        JsonObject p = req.json();
        CrmState s = req.state();
        String id = str(p, "customerBusinessId");
        JsonObject c;
        if (empty(id)) {
            String phone = str(p, "mobilePhone");
            String refused = empty(str(p, "customerName")) ? "客户姓名不能为空"
                    : empty(phone) || !phone.matches("1\\d{10}") ? "手机号格式不正确"
                    : s.find("customers", "mobilePhone", phone) != null ? "该手机号已是潜客" : null;
            if (refused != null) {
                return Reply.fail(refused).status(400);
            }
            long now = System.currentTimeMillis();
            c = new JsonObject();
            c.addProperty("customerBusinessId", s.nextId("customers", "customerBusinessId"));
            c.addProperty("potentialCustomersId", s.nextId("customers", "potentialCustomersId"));
            c.addProperty("potentialCustomerNo", "PC" + now);
            c.addProperty("userId", s.nextId("customers", "userId"));
            c.addProperty("clueRecordId", "");
            c.addProperty("actionId", s.nextId("actions", "ACTION_ID"));
            c.addProperty("dealerCode", str(req.user(), "dealerCode"));
            c.addProperty("consultant", str(req.user(), "employeeNo"));
            c.addProperty("intentLevel", empty(str(p, "initailLevel")) ? "15191002" : str(p, "initailLevel"));
            c.addProperty("status", FOLLOWING);
            c.addProperty("createdAt", String.valueOf(now));
            c.addProperty("consultantAllotDate", String.valueOf(now));
            long next = parse(str(p, "nextActionDate"));
            c.addProperty("planActionDate", String.valueOf(next == 0 ? today() + DAY + 10 * 3600 * 1000L : next));
            c.addProperty("factActionDate", "");
            s.table("customers").add(c);
        } else {
            c = customer(req, id);
            if (c == null) {
                return Reply.fail("潜客不存在");
            }
            if (empty(str(p, "customerName"))) {
                return Reply.fail("客户姓名不能为空");
            }
        }
        for (String f : new String[]{"customerName", "mobilePhone", "gender", "customerType", "province", "city",
                "district", "address", "potenCusRemark", "followConsultant", "clueSource", "clueSourceType"}) {
            if (str(p, f) != null) {
                c.addProperty(f, str(p, f));
            }
        }
        intent(s, c, p);
        return Reply.ok(new JsonObject());
    }

    /** The first intentDTO of a save: series id, and its name from "carModels" when known. */
    private static void intent(CrmState s, JsonObject c, JsonObject p) {
        JsonElement list = p.get("intentDTO");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return;
        }
        JsonObject dto = list.getAsJsonArray().get(0).getAsJsonObject();
        String series = str(dto, "intentSeriesId");
        if (empty(series) || series.equals(str(c, "intentSeriesId"))) {
            return;
        }
        c.addProperty("intentBrandId", str(dto, "intentBrandId"));
        c.addProperty("intentSeriesId", series);
        c.addProperty("intentModelId", str(dto, "intentModelId"));
        JsonObject m = s.find("carModels", "SERIES_ID", series);
        c.addProperty("intentSeriesName", m == null ? series : str(m, "SERIES_NAME"));
    }

    // ---------------------------------------------------------------- hand-over and distribution

    private static Reply reassign(Req req) {
        JsonObject p = req.json();
        String to = str(p, "consultant");
        JsonElement ids = p.get("customerBusinessIds");
        if (empty(to) || ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return Reply.fail("请选择客户和规划师").status(400);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            JsonObject c = customer(req, e.getAsString());
            if (c == null) {
                return Reply.fail("潜客不存在：" + e.getAsString()).status(400);
            }
            found.add(c);
        }
        for (JsonObject c : found) {
            c.addProperty("consultant", to);
            c.addProperty("consultantAllotDate", String.valueOf(System.currentTimeMillis()));
        }
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- lost-deal review

    private static Reply reviews(Req req) {
        boolean waiting = !"queryReviewComplete".equals(req.param("queryReview"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : req.state().table("customerReviews")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject c = customer(req, str(r, "customerBusinessId"));
            if (c == null || waiting != REVIEW_WAIT.equals(str(r, "reviewType"))) {
                continue;
            }
            JsonObject row = row(req.state(), c);
            for (Map.Entry<String, JsonElement> f : r.entrySet()) {
                row.add(upper(f.getKey()), f.getValue());
            }
            row.addProperty("FACT_ACTION_DATE", String.valueOf(parse(str(r, "factActionDate"))));
            row.addProperty("NEXT_ACTION_DATE", "");
            rows.add(row);
        }
        return Reply.page(rows, req);
    }

    private static Reply review(Req req) {
        JsonObject p = req.json();
        JsonObject r = req.state().find("customerReviews", "businessLoseId", str(p, "businessLoseId"));
        if (r == null || !REVIEW_WAIT.equals(str(r, "reviewType"))) {
            return Reply.fail("该战败申请不存在或已审核");
        }
        JsonObject c = req.state().find("customers", "customerBusinessId", str(r, "customerBusinessId"));
        r.addProperty("reviewType", str(p, "reviewType"));
        r.addProperty("reviewResult", str(p, "reviewResult"));
        r.addProperty("reviewPerson", str(req.user(), "employeeNo"));
        r.addProperty("reviewTime", format(System.currentTimeMillis()));
        if (REVIEW_AGREE.equals(str(p, "reviewType")) && c != null) {
            c.addProperty("status", LOST);
        }
        return Reply.ok(new JsonObject());
    }

    private static Reply reviewReassign(Req req) {
        JsonObject p = req.json();
        JsonObject r = req.state().find("customerReviews", "businessLoseId", str(p, "businessLoseId"));
        if (r == null || !REVIEW_WAIT.equals(str(r, "reviewType"))) {
            return Reply.fail("该战败申请不存在或已审核");
        }
        if (empty(str(p, "consultant"))) {
            return Reply.fail("请选择规划师");
        }
        JsonObject c = req.state().find("customers", "customerBusinessId", str(r, "customerBusinessId"));
        r.addProperty("reviewType", REVIEW_REASSIGN);
        r.addProperty("reviewPerson", str(req.user(), "employeeNo"));
        r.addProperty("reviewTime", format(System.currentTimeMillis()));
        if (c != null) {
            c.addProperty("status", FOLLOWING);
            c.addProperty("consultant", str(p, "consultant"));
            c.addProperty("intentLevel", empty(str(r, "originalLevel")) ? "15191002" : str(r, "originalLevel"));
            c.addProperty("actionId", req.state().nextId("actions", "ACTION_ID"));
            c.addProperty("consultantAllotDate", String.valueOf(System.currentTimeMillis()));
            c.addProperty("planActionDate", String.valueOf(today() + DAY + 10 * 3600 * 1000L));
        }
        return Reply.ok(new JsonObject());
    }

    // ---------------------------------------------------------------- reception records

    private static Reply addReceive(Req req) {
        JsonObject p = req.json();
        CrmState s = req.state();
        JsonObject c = s.find("customers", "potentialCustomersId", str(p, "potentialCustomersId"));
        if (c == null) {
            return Reply.fail("潜客不存在");
        }
        if (empty(str(p, "receiveRemark"))) {
            return Reply.fail("接待记录不能为空");
        }
        JsonObject r = new JsonObject();
        r.addProperty("receiveRecordId", s.nextId("receiveRecords", "receiveRecordId"));
        r.addProperty("potentialCustomersId", str(c, "potentialCustomersId"));
        r.addProperty("receiverNo", str(req.user(), "employeeNo"));
        r.addProperty("receiverName", str(req.user(), "employeeName"));
        String series = empty(str(p, "intentSeriesId")) ? str(c, "intentSeriesId") : str(p, "intentSeriesId");
        JsonObject m = s.find("carModels", "SERIES_ID", series);
        r.addProperty("intentSeriesId", series);
        r.addProperty("seriesName", m != null ? str(m, "SERIES_NAME")
                : series != null && series.equals(str(c, "intentSeriesId")) ? str(c, "intentSeriesName") : series);
        r.addProperty("receiveRemark", str(p, "receiveRemark"));
        r.addProperty("customerRemark", str(p, "customerRemark") == null ? "" : str(p, "customerRemark"));
        r.addProperty("receiveDate", String.valueOf(System.currentTimeMillis()));
        s.table("receiveRecords").add(r);
        return Reply.ok(null);
    }

    private static Reply receiveRecords(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : req.state().filter("receiveRecords", "potentialCustomersId", req.var("potentialId"))) {
            JsonObject v = r.deepCopy();
            v.addProperty("receiveDate", format(parse(str(r, "receiveDate"))));
            out.add(v);
        }
        out.sort(Comparator.comparing((JsonObject v) -> str(v, "receiveDate")).reversed());
        JsonArray arr = new JsonArray();
        out.forEach(arr::add);
        return Reply.ok(arr);
    }

    // ---------------------------------------------------------------- helpers

    /** The customer of the user's dealer with that customerBusinessId, or null. */
    private static JsonObject customer(Req req, String id) {
        JsonObject c = req.state().find("customers", "customerBusinessId", id);
        return c == null || !String.valueOf(str(req.user(), "dealerCode")).equals(str(c, "dealerCode")) ? null : norm(c);
    }

    /** Turns the seed's relative or written dates into epoch milliseconds, in place. */
    static JsonObject norm(JsonObject c) {
        for (String f : DATES) {
            String v = str(c, f);
            if (v != null && !v.isEmpty() && !v.matches("\\d{10,}")) {
                long t = parse(v);
                c.addProperty(f, t == 0 ? "" : String.valueOf(t));
            }
        }
        return c;
    }

    /** Epoch milliseconds of "123..." (ms), "+N"/"-N" (days from today, 10:00), "yyyy-MM-dd[ HH:mm[:ss]]"; else 0. */
    static long parse(String v) {
        return TrackArea.millis(v);
    }

    private static long when(JsonObject c, String field) {
        return parse(str(c, field));
    }

    static String format(long t) {
        return new SimpleDateFormat(DAY_FMT, Locale.CHINA).format(t);
    }

    /** Midnight of today. */
    static long today() {
        return TrackArea.today();
    }

    private static boolean overdue(JsonObject c) {
        long plan = when(c, "planActionDate");
        return FOLLOWING.equals(str(c, "status")) && plan > 0 && plan < today();
    }

    static String regionName(CrmState s, String id) {
        return id == null || id.isEmpty() ? "" : TrackArea.regionName(s, id);
    }

    private static String sourceName(CrmState s, String id) {
        for (Map.Entry<String, JsonElement> e : s.obj("sources").entrySet()) {
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                if (id != null && id.equals(str(x.getAsJsonObject(), "BASEDATA_ID"))) {
                    return str(x.getAsJsonObject(), "BASEDATA_NAME");
                }
            }
        }
        return "";
    }

    /** businessLoseId → BUSINESS_LOSE_ID. */
    private static String upper(String camel) {
        return camel.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT);
    }

    private static boolean has(JsonObject c, String field, String part) {
        String v = str(c, field);
        return v != null && v.contains(part);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
