/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * clues (线索): lists by tab, create, detail, follow-up, source history, planner search, transfer and
 * distribution, completing a community clue, and turning a clue into a potential customer.
 */
package crmserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static crmserver.CrmState.str;

/**
 * Seed keys: "clues" (the app's TrackBean names; region, source and series by id: PROVINCE_ID, CLUE_SOURCE_ID,
 * INTENT_SERIES_ID; creator and consultant by employeeNo: CLUE_CREATED_BY, CLUE_CONSULTANT_NO; dates
 * CLUE_CREATED_DATE, CLUE_NEXT_ACTION_DATE, DEADLINE, ... as epoch milliseconds, "+N"/"-N" days from today at
 * 10:00, or "yyyy-MM-dd HH:mm:ss"), "clueChannels" (ClueChannelRecordBean names, sources by id). Also writes:
 * "actions" (a follow-up's contact record, ACTION_TYPE 15481001, read back by getActionedDetailById) and
 * "customers" (a converted clue). Reads "users", "employees", "carModels", "sources", "region".
 */
final class TrackArea implements CrmServer.Area {

    private static final String P = "dmscloud.potenCus/basedata/dms_clueManage/";
    /** CLUE_CURRENT_STATUS: to assign, following, invalid (lost), converted, to convert, expired. */
    static final String PENDING = "15631001";
    static final String FOLLOWING = "15631002";
    static final String INVALID = "15631003";
    static final String CONVERTED = "15631005";
    static final String TO_CONVERT = "15631006";
    static final String EXPIRED = "15631007";
    /** actionStatus of a follow-up: go on, success (the rest: lost). */
    static final String GO_ON = "15171002";
    static final String SUCCESS = "15171003";
    static final String PERFECT = "90131001";
    static final String TO_PERFECT = "90131002";
    static final String GAC_NIO = "10041001";
    static final String NOT_GAC_NIO = "10041002";
    static final long DAY = 24L * 3600 * 1000;
    private static final String[] DATES = {"CLUE_CREATED_DATE", "CLUE_NEXT_ACTION_DATE", "DEADLINE",
            "CONSULTANT_ALLOT_DATE", "CLUE_FACT_ACTION_DATE", "CREATED_POTENTIAL_DATE"};
    /** Request names (TrackCreateParams, FollowClueRecord, CommunityClueRecordParams, ClueIntentDTO) → clue fields. */
    private static final String[][] FIELDS = {{"customerName", "CUSTOMER_NAME"}, {"mobilePhone", "MOBILE_PHONE"},
            {"gender", "GENDER"}, {"customerType", "CUSTOMER_TYPE"}, {"province", "PROVINCE_ID"}, {"city", "CITY_ID"},
            {"district", "DISTRICT_ID"}, {"address", "ADDRESS"}, {"clueSource", "CLUE_SOURCE_ID"},
            {"clueSourceType", "CLUE_SOURCE_TYPE_ID"}, {"intentBrandId", "INTENT_BRAND_ID"},
            {"intentSeriesId", "INTENT_SERIES_ID"}, {"intentModelId", "INTENT_MODEL_ID"}, {"quotedPrice", "QUOTED_PRICE"},
            {"qq", "QQ"}, {"wechat", "WECHAT"}, {"remark", "CLUE_REMARK"}};

    @Override
    public void register(Router r) {
        r.get(P + "app/queryClueInfo", TrackArea::list);
        r.post(P + "addClueRecord", TrackArea::create);
        r.get(P + "getClueDetailById/{clueRecordId}", TrackArea::detail);
        r.put(P + "followClueRecord", TrackArea::follow);
        r.get(P + "app/queryClueChannelRecord", TrackArea::channels);
        r.get("dcscloud.basedata/broker/registBroker/getPlanner", TrackArea::planner);
        r.put("dmscloud.potenCus/basedata/dcs_clueManage/app/assignClue2Other", TrackArea::assign);
        r.put(P + "updateCommunityClueRecord", TrackArea::perfect);
        r.put(P + "clueRecord2PotenCus", TrackArea::toCustomer).raw();
    }

    // ---------------------------------------------------------------- lists

    private static Reply list(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : req.state().filter("clues", "DEALER_CODE", str(req.user(), "dealerCode"))) {
            if (matches(req, c)) {
                rows.add(row(req.state(), c));
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject c) -> millis(str(c, "CLUE_CREATED_DATE"))).reversed());
        return Reply.page(rows, req);
    }

    /** The filters of the list query; only those present count. */
    private static boolean matches(Req req, JsonObject c) {
        Map<String, String> q = req.query();
        String status = str(c, "CLUE_CURRENT_STATUS");
        long now = System.currentTimeMillis();
        long next = millis(str(c, "CLUE_NEXT_ACTION_DATE"));
        long deadline = millis(str(c, "DEADLINE"));
        boolean expired = EXPIRED.equals(status) || deadline != 0 && deadline < now;
        String[][] eq = {{"clueCreatedBy", "CLUE_CREATED_BY"}, {"clueConsultant", "CLUE_CONSULTANT_NO"},
                {"province", "PROVINCE_ID"}, {"city", "CITY_ID"}};
        for (String[] e : eq) {
            if (!empty(q.get(e[0])) && !q.get(e[0]).equals(str(c, e[1]))) {
                return false;
            }
        }
        String search = q.get("nameOrPhone");
        if (!empty(search) && !(has(c, "CUSTOMER_NAME", search) || has(c, "MOBILE_PHONE", search))) {
            return false;
        }
        if (q.containsKey("isGacNioSeries")
                && !("true".equals(q.get("isGacNioSeries")) ? GAC_NIO : NOT_GAC_NIO).equals(str(c, "IS_GAC_NIO_SERIES"))) {
            return false;
        }
        if (q.containsKey("effective") && (expired || INVALID.equals(status))
                || q.containsKey("toBeImproved") && !TO_PERFECT.equals(str(c, "PERFECT_FLAG"))
                || q.containsKey("community") && !"0".equals(str(c, "COMMUNITY_STATUS"))
                || q.containsKey("protection") && (expired || deadline == 0 || deadline > now + 7 * DAY)
                || q.containsKey("createThisMonth") && millis(str(c, "CLUE_CREATED_DATE")) < monthStart(0)
                || q.containsKey("failure") && !expired
                || q.containsKey("today") && (next < today() || next >= today() + DAY)
                || q.containsKey("month") && (next < monthStart(0) || next >= monthStart(1))) {
            return false;
        }
        String type = q.get("getMsgType");
        if ("queryFollow".equals(type)) {
            return FOLLOWING.equals(status) && next >= today();
        }
        if ("BeOverdue_Myself".equals(type) || "team_overdue".equals(type)) {
            boolean mine = !empty(q.get("clueConsultant")) || "team_overdue".equals(type)
                    || String.valueOf(str(req.user(), "employeeNo")).equals(str(c, "CLUE_CONSULTANT_NO"));
            return mine && FOLLOWING.equals(status) && next != 0 && next < today();
        }
        return !"BeOverdue_Team".equals(type) || PENDING.equals(status);
    }

    /** A clue as the app reads it (TrackBean): names for the ids, dates in milliseconds, protection period. */
    static JsonObject row(CrmState s, JsonObject c) {
        JsonObject r = c.deepCopy();
        r.addProperty("PROVINCE", regionName(s, str(c, "PROVINCE_ID")));
        r.addProperty("CITY", regionName(s, str(c, "CITY_ID")));
        r.addProperty("DISTRICT", regionName(s, str(c, "DISTRICT_ID")));
        r.addProperty("CLUE_SOURCE", sourceName(s, "15740101", str(c, "CLUE_SOURCE_ID")));
        r.addProperty("CLUE_SOURCE_TYPE", sourceName(s, "157402", str(c, "CLUE_SOURCE_TYPE_ID")));
        r.addProperty("CLUE_CONSULTANT", employeeName(s, str(c, "CLUE_CONSULTANT_NO")));
        for (String f : DATES) {
            long t = millis(str(c, f));
            r.addProperty(f, t == 0 ? "" : String.valueOf(t));
        }
        long deadline = millis(str(c, "DEADLINE"));
        if (deadline != 0) {
            long left = deadline - System.currentTimeMillis();
            r.addProperty("PROTECTION_TIME", EXPIRED.equals(str(c, "CLUE_CURRENT_STATUS")) || left < 0 ? "线索失效"
                    : "1".equals(str(c, "IS_CREATE_POTECUS")) ? "线索有效" : String.valueOf((left + DAY - 1) / DAY));
        }
        return r;
    }

    // ---------------------------------------------------------------- create

    private static Reply create(Req req) {
        CrmState s = req.state();
        JsonObject p = req.json();
        String phone = str(p, "mobilePhone");
        if (empty(str(p, "customerName")) || empty(phone)) {
            return Reply.fail("客户姓名和手机号不能为空");
        }
        for (JsonObject c : s.filter("clues", "MOBILE_PHONE", phone)) {
            String st = str(c, "CLUE_CURRENT_STATUS");
            if (PENDING.equals(st) || FOLLOWING.equals(st) || TO_CONVERT.equals(st)) {
                return Reply.fail("该手机号已有跟进中的线索");
            }
        }
        String me = str(req.user(), "employeeNo");
        String now = String.valueOf(System.currentTimeMillis());
        JsonObject c = new JsonObject();
        String id = s.nextId("clues", "CLUE_RECORD_ID");
        c.addProperty("CLUE_RECORD_ID", id);
        c.addProperty("CLUE_NO", "XS" + id);
        c.addProperty("USER_ID", s.nextId("clues", "USER_ID"));
        c.addProperty("DEALER_CODE", empty(str(p, "dealerCode")) ? str(req.user(), "dealerCode") : str(p, "dealerCode"));
        c.addProperty("CLUE_CREATED_BY", me);
        c.addProperty("CLUE_CONSULTANT_NO", empty(str(p, "consultant")) ? me : str(p, "consultant"));
        c.addProperty("CLUE_CURRENT_STATUS", FOLLOWING);
        c.addProperty("IS_CREATE_POTECUS", "0");
        c.addProperty("CLUE_CREATED_DATE", now);
        c.addProperty("CONSULTANT_ALLOT_DATE", now);
        c.addProperty("CLUE_NEXT_ACTION_DATE", now);
        copy(s, p, c);
        s.table("clues").add(c);
        JsonObject ch = new JsonObject();
        ch.addProperty("CHANNEL_RECORD_ID", s.nextId("clueChannels", "CHANNEL_RECORD_ID"));
        ch.addProperty("CLUE_RECORD_ID", id);
        ch.addProperty("CLUE_SOURCE_ID", str(c, "CLUE_SOURCE_ID"));
        ch.addProperty("CLUE_SOURCE_TYPE_ID", str(c, "CLUE_SOURCE_TYPE_ID"));
        ch.addProperty("MOBILE_PHONE", phone);
        ch.addProperty("CLUE_CREATED_BY", me);
        ch.addProperty("RECEIVED_DATE", now);
        s.table("clueChannels").add(ch);
        return Reply.ok(row(s, c));
    }

    // ---------------------------------------------------------------- detail and follow-up

    private static Reply detail(Req req) {
        CrmState s = req.state();
        JsonObject c = clue(req, req.var("clueRecordId"));
        if (c == null) {
            return Reply.fail("线索不存在");
        }
        JsonObject r = row(s, c);
        JsonObject d = new JsonObject();
        String[][] names = {{"clueRecordId", "CLUE_RECORD_ID"}, {"userId", "USER_ID"}, {"dealerCode", "DEALER_CODE"},
                {"customerName", "CUSTOMER_NAME"}, {"mobilePhone", "MOBILE_PHONE"}, {"gender", "GENDER"},
                {"customerType", "CUSTOMER_TYPE"}, {"province", "PROVINCE_ID"}, {"city", "CITY_ID"},
                {"district", "DISTRICT_ID"}, {"provinceName", "PROVINCE"}, {"cityName", "CITY"},
                {"districtName", "DISTRICT"}, {"address", "ADDRESS"}, {"consultant", "CLUE_CONSULTANT_NO"},
                {"consultantName", "CLUE_CONSULTANT"}, {"clueCreatedDate", "CLUE_CREATED_DATE"},
                {"clueSource", "CLUE_SOURCE_ID"}, {"clueSourceType", "CLUE_SOURCE_TYPE_ID"},
                {"isGacNioSeries", "IS_GAC_NIO_SERIES"}};
        for (String[] n : names) {
            String v = str(r, n[1]);
            d.addProperty(n[0], v == null ? "" : v);
        }
        d.addProperty("clueFounder", employeeName(s, str(c, "CLUE_CREATED_BY")));
        return Reply.ok(d);
    }

    /** Records the contact (in "actions") and moves the clue on: next date, to convert, or lost. */
    private static Reply follow(Req req) {
        CrmState s = req.state();
        JsonObject p = req.json();
        JsonObject c = clue(req, str(p, "clueRecordId"));
        if (c == null) {
            return Reply.fail("线索不存在");
        }
        if (!FOLLOWING.equals(str(c, "CLUE_CURRENT_STATUS"))) {
            return Reply.fail("该线索当前不可跟进");
        }
        copy(s, p, c);
        String now = String.valueOf(System.currentTimeMillis());
        String result = str(p, "actionStatus");
        long next = millis(str(p, "nextActionDate"));
        JsonObject a = new JsonObject();
        a.addProperty("ACTION_ID", s.nextId("actions", "ACTION_ID"));
        a.addProperty("USER_ID", str(c, "USER_ID"));
        a.addProperty("CLUE_RECORD_ID", str(c, "CLUE_RECORD_ID"));
        a.addProperty("ACTION_TYPE", "15481001");
        a.addProperty("CUSTOMER_NAME", str(c, "CUSTOMER_NAME"));
        a.addProperty("MOBILE_PHONE", str(c, "MOBILE_PHONE"));
        a.addProperty("DEALER_CODE", str(c, "DEALER_CODE"));
        a.addProperty("CONSULTANT", employeeName(s, str(req.user(), "employeeNo")));
        a.addProperty("FACT_ACTION_DATE", now);
        a.addProperty("FACT_ACTION_MODE", str(p, "factActionMode"));
        a.addProperty("ACTION_STATUS", result);
        a.addProperty("NEXT_ACTION_DATE", next == 0 ? "" : String.valueOf(next));
        a.addProperty("SCENE", str(p, "actionedRemark"));
        a.addProperty("LOSE_REASON", str(p, "clueDefeatReason"));
        s.table("actions").add(a);
        c.addProperty("CLUE_ACTION_ID", str(a, "ACTION_ID"));
        c.addProperty("CLUE_FACT_ACTION_DATE", now);
        c.addProperty("CLUE_FACT_ACTION_MODE", str(p, "factActionMode"));
        c.addProperty("CLUE_NEXT_ACTION_DATE", GO_ON.equals(result) && next != 0 ? String.valueOf(next) : "");
        if (SUCCESS.equals(result)) {
            c.addProperty("CLUE_CURRENT_STATUS", TO_CONVERT);
        } else if (!GO_ON.equals(result)) {
            c.addProperty("CLUE_CURRENT_STATUS", INVALID);
            c.addProperty("CLUE_DEFEAT_REASON", str(p, "clueDefeatReason"));
        }
        return Reply.ok(p);
    }

    private static Reply channels(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ch : req.state().filter("clueChannels", "CLUE_RECORD_ID", req.query("clueRecordId"))) {
            JsonObject r = ch.deepCopy();
            r.addProperty("CLUE_SOURCE", sourceName(req.state(), "15740101", str(ch, "CLUE_SOURCE_ID")));
            r.addProperty("CLUE_SOURCE_TYPE", sourceName(req.state(), "157402", str(ch, "CLUE_SOURCE_TYPE_ID")));
            r.addProperty("RECEIVED_DATE", String.valueOf(millis(str(ch, "RECEIVED_DATE"))));
            rows.add(r);
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> millis(str(r, "RECEIVED_DATE"))).reversed());
        return Reply.page(rows, req);
    }

    // ---------------------------------------------------------------- transfer, distribution

    /** The planner (a user holding the GHS position) with that mobile. */
    private static Reply planner(Req req) {
        JsonObject u = req.state().userByPhone(req.query("mobile"));
        boolean planner = false;
        JsonElement positions = u == null ? null : u.get("positions");
        if (positions != null && positions.isJsonArray()) {
            for (JsonElement e : positions.getAsJsonArray()) {
                planner |= "GHS".equals(str(e.getAsJsonObject(), "position_code"));
            }
        }
        if (!planner) {
            return Reply.fail("该手机号不是规划师");
        }
        JsonObject b = new JsonObject();
        for (String f : new String[]{"employeeId", "employeeNo", "employeeName"}) {
            b.addProperty(f, str(u, f));
        }
        return Reply.ok(b);
    }

    private static Reply assign(Req req) {
        CrmState s = req.state();
        JsonObject p = req.json();
        String consultant = str(p, "consultant");
        if (empty(consultant) || employeeName(s, consultant).isEmpty()) {
            return Reply.fail("请指定分配的规划师");
        }
        JsonElement ids = p.get("clueRecordIds");
        List<JsonObject> clues = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject c = clue(req, id.getAsString());
                if (c == null) {
                    return Reply.fail("线索不存在：" + id.getAsString());
                }
                clues.add(c);
            }
        }
        if (clues.isEmpty()) {
            return Reply.fail("线索ID不能为空");
        }
        String now = String.valueOf(System.currentTimeMillis());
        for (JsonObject c : clues) {
            c.addProperty("CLUE_CONSULTANT_NO", consultant);
            c.addProperty("CONSULTANT_ALLOT_DATE", now);
            if (PENDING.equals(str(c, "CLUE_CURRENT_STATUS"))) {
                c.addProperty("CLUE_CURRENT_STATUS", FOLLOWING);
                c.addProperty("CLUE_NEXT_ACTION_DATE", now);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", clues.size());
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- community clue, conversion

    private static Reply perfect(Req req) {
        CrmState s = req.state();
        JsonObject p = req.json();
        JsonObject c = clue(req, str(p, "clueRecordId"));
        if (c == null) {
            return Reply.fail("线索不存在");
        }
        copy(s, p, c);
        c.addProperty("PERFECT_FLAG", PERFECT);
        return Reply.ok(new JsonObject());
    }

    /** Adds the potential customer (the customers' area's record) and marks the clue converted. */
    private static Reply toCustomer(Req req) {
        CrmState s = req.state();
        JsonObject p = req.json();
        String clueId = str(p, "clueRecordId");
        JsonObject c = empty(clueId) ? null : clue(req, clueId);
        if (!empty(clueId) && c == null) {
            return Reply.fail("线索不存在").status(400);
        }
        String st = c == null ? FOLLOWING : str(c, "CLUE_CURRENT_STATUS");
        if (!FOLLOWING.equals(st) && !TO_CONVERT.equals(st)) {
            return Reply.fail(CONVERTED.equals(st) ? "该线索已建档" : "该线索当前不可建档").status(400);
        }
        if (empty(str(p, "customerName")) || empty(str(p, "mobilePhone"))) {
            return Reply.fail("客户姓名和手机号不能为空").status(400);
        }
        String now = String.valueOf(System.currentTimeMillis());
        JsonObject cu = new JsonObject();
        String id = s.nextId("customers", "customerBusinessId");
        cu.addProperty("customerBusinessId", id);
        cu.addProperty("potentialCustomersId", s.nextId("customers", "potentialCustomersId"));
        cu.addProperty("potentialCustomerNo", "PC" + id);
        cu.addProperty("userId", c != null ? str(c, "USER_ID") : s.nextId("clues", "USER_ID"));
        cu.addProperty("clueRecordId", c == null ? "" : clueId);
        cu.addProperty("actionId", "");
        cu.addProperty("dealerCode", empty(str(p, "dealerCode")) ? str(req.user(), "dealerCode") : str(p, "dealerCode"));
        cu.addProperty("consultant", !empty(str(p, "consultant")) ? str(p, "consultant")
                : c != null && !empty(str(c, "CLUE_CONSULTANT_NO")) ? str(c, "CLUE_CONSULTANT_NO") : str(req.user(), "employeeNo"));
        for (String f : new String[]{"customerName", "mobilePhone", "gender", "customerType", "province", "city",
                "district", "address", "clueSource", "clueSourceType", "potenCusRemark"}) {
            cu.addProperty(f, empty(str(p, f)) ? "" : str(p, f));
        }
        cu.addProperty("intentLevel", str(p, "initailLevel"));
        JsonObject intent = firstIntent(p);
        for (String f : new String[]{"intentBrandId", "intentSeriesId", "intentModelId"}) {
            cu.addProperty(f, str(intent, f));
        }
        JsonObject model = carModel(s, str(intent, "intentSeriesId"));
        cu.addProperty("intentSeriesName", model != null ? str(model, "SERIES_NAME") : c == null ? "" : str(c, "INTENT_SERIES"));
        cu.addProperty("activeCode", "");
        cu.addProperty("activeSource", "");
        cu.addProperty("isIntentionCustomer", NOT_GAC_NIO);
        cu.addProperty("isPhase1Order", NOT_GAC_NIO);
        cu.addProperty("bigOrder", NOT_GAC_NIO);
        cu.addProperty("phaseMessage", "");
        cu.addProperty("createdAt", now);
        cu.addProperty("consultantAllotDate", now);
        long plan = millis(str(p, "nextActionDate"));
        cu.addProperty("planActionDate", String.valueOf(plan != 0 ? plan : millis("+1")));
        cu.addProperty("factActionDate", "");
        cu.addProperty("status", "following");
        s.table("customers").add(cu);
        if (c != null) {
            c.addProperty("CLUE_CURRENT_STATUS", CONVERTED);
            c.addProperty("IS_CREATE_POTECUS", "1");
            c.addProperty("CREATED_POTENTIAL_DATE", now);
            c.addProperty("POTENTIAL_CUSTOMER_NO", "PC" + id);
        }
        JsonObject out = p.deepCopy();
        out.addProperty("customerBusinessId", id);
        out.addProperty("potentialCustomersId", str(cu, "potentialCustomersId"));
        return Reply.raw(out);
    }

    // ---------------------------------------------------------------- helpers

    /** The clue of the user's dealer with that id, or null. */
    private static JsonObject clue(Req req, String id) {
        JsonObject c = req.state().find("clues", "CLUE_RECORD_ID", id);
        return c == null || !String.valueOf(str(req.user(), "dealerCode")).equals(str(c, "DEALER_CODE")) ? null : c;
    }

    /** Copies the request's non-empty values (and those of its first intent) onto the clue. */
    private static void copy(CrmState s, JsonObject p, JsonObject c) {
        for (JsonObject from : new JsonObject[]{p, firstIntent(p)}) {
            for (String[] f : FIELDS) {
                if (!empty(str(from, f[0]))) {
                    c.addProperty(f[1], str(from, f[0]));
                }
            }
        }
        JsonObject model = carModel(s, str(c, "INTENT_SERIES_ID"));
        if (model != null) {
            c.addProperty("INTENT_SERIES", str(model, "SERIES_NAME"));
            c.addProperty("IS_GAC_NIO_SERIES", str(model, "IS_GAC_NIO_SERIES"));
        } else if (str(c, "IS_GAC_NIO_SERIES") == null) {
            c.addProperty("IS_GAC_NIO_SERIES", GAC_NIO);
        }
    }

    private static JsonObject firstIntent(JsonObject p) {
        JsonElement list = p.get("intentDTO");
        return list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0
                ? list.getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
    }

    /** The car model of a series ("carModels" of the shared pickers), or null. */
    private static JsonObject carModel(CrmState s, String seriesId) {
        return s.find("carModels", "SERIES_ID", seriesId);
    }

    /** Name of a user or employee by employeeNo; "" when unknown. */
    static String employeeName(CrmState s, String employeeNo) {
        JsonObject u = s.find("users", "employeeNo", employeeNo);
        if (u == null) {
            u = s.find("employees", "employeeNo", employeeNo);
        }
        return u == null ? "" : String.valueOf(str(u, "employeeName"));
    }

    private static String sourceName(CrmState s, String type, String id) {
        JsonElement list = s.obj("sources").get(type);
        if (id != null && list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (id.equals(str(e.getAsJsonObject(), "BASEDATA_ID"))) {
                    return str(e.getAsJsonObject(), "BASEDATA_NAME");
                }
            }
        }
        return "";
    }

    /** Name of a province, city or district id in the "region" tree; "" when unknown. */
    static String regionName(CrmState s, String id) {
        return id == null ? "" : regionName(s.obj("region"), id);
    }

    private static String regionName(JsonObject level, String id) {
        for (Map.Entry<String, JsonElement> e : level.entrySet()) {
            JsonObject r = e.getValue().getAsJsonObject();
            if (id.equals(e.getKey())) {
                return str(r, "region_name");
            }
            JsonElement kids = r.get("children");
            String n = kids != null && kids.isJsonObject() ? regionName(kids.getAsJsonObject(), id) : "";
            if (!n.isEmpty()) {
                return n;
            }
        }
        return "";
    }

    private static boolean has(JsonObject c, String field, String part) {
        String v = str(c, field);
        return v != null && v.contains(part);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Epoch milliseconds of "123..." (ms), "+N"/"-N" (days from today, 10:00), "yyyy-MM-dd[ HH:mm[:ss]]"; else 0. */
    static long millis(String v) {
        if (empty(v)) {
            return 0;
        }
        v = v.trim();
        if (v.matches("\\d{10,}")) {
            return Long.parseLong(v);
        }
        if (v.matches("[+-]\\d+")) {
            return today() + Integer.parseInt(v.replace("+", "")) * DAY + 10 * 3600 * 1000L;
        }
        for (String fmt : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                if (v.length() == fmt.length()) {
                    return new SimpleDateFormat(fmt, Locale.CHINA).parse(v).getTime();
                }
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return 0;
    }

    /** Midnight of today. */
    static long today() {
        return monthStart(0, false);
    }

    /** Midnight of the first day of this month (add 0) or of a later one. */
    static long monthStart(int add) {
        return monthStart(add, true);
    }

    private static long monthStart(int add, boolean month) {
        Calendar cal = Calendar.getInstance();
        if (month) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.add(Calendar.MONTH, add);
        }
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
