/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * home area: announcements with their attachments, commission details, reminders (list and mark read).
 */
package crmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static crmserver.CrmState.str;

/**
 * Seed keys used: "bulletins" (orgId, releaseStatus, content, fileName, attachment text), "profits" (per
 * employeeNo and type 1001 expected / 1002 achieved), "messages" (shared with SessionArea's unread count).
 * The home counts are computed from the other areas' tables: "clues", "customers", "testDrives", "orders",
 * "contracts", "financePlans", "countrySubsidies", "profits"; the team rows (followInfo) from "consultantTeams".
 */
final class HomeArea implements CrmServer.Area {

    @Override
    public void register(Router r) {
        r.get("dcscloud.basedata/notice/noticeMaintain/app/queryBulletinList", HomeArea::bulletins);
        r.get("dcscloud.basedata/notice/noticeMaintain/app/queryBulletinDetail", HomeArea::bulletin);
        r.get("files/notice/{bulletinId}/{fileName}", HomeArea::attachment).open().raw();
        r.get("dmscloud.potenCus/basedata/dms_clueManage/getProfitDetails/{type}", HomeArea::profits);
        r.get("dmscloud.potenCus/apppush/query", HomeArea::messages);
        r.get("dmscloud.potenCus/basedata/potenCus_queryDetailInfo/app/getHomePageNum", HomeArea::homeData);
        r.post("dmscloud.potenCus/apppush/isRead", HomeArea::markRead);
    }

    /** Released announcements of the user's organisation, newest first. */
    private static Reply bulletins(Req req) {
        List<JsonObject> rows = released(req);
        rows.sort(Comparator.comparing((JsonObject b) -> Long.parseLong(str(b, "releaseDate"))).reversed());
        List<JsonObject> view = new ArrayList<>();
        for (JsonObject b : rows) {
            JsonObject v = b.deepCopy();
            v.remove("content");
            v.remove("attachment");
            view.add(v);
        }
        return Reply.page(view, req);
    }

    private static Reply bulletin(Req req) {
        for (JsonObject b : released(req)) {
            if (b.get("bulletinId").getAsString().equals(req.param("bulletinId"))) {
                JsonObject v = b.deepCopy();
                v.remove("attachment");
                if (str(b, "fileName") != null) {
                    v.addProperty("fileUrl", CrmServer.baseUrl() + "files/notice/" + str(b, "bulletinId") + "/" + str(b, "fileName"));
                }
                return Reply.ok(v);
            }
        }
        return Reply.fail("公告不存在或已撤回");
    }

    private static List<JsonObject> released(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : req.state().filter("bulletins", "releaseStatus", "1")) {
            if (str(req.user(), "orgId").equals(str(b, "orgId"))) {
                out.add(b);
            }
        }
        return out;
    }

    private static Reply attachment(Req req) {
        JsonObject b = req.state().find("bulletins", "bulletinId", req.var("bulletinId"));
        if (b == null || !req.var("fileName").equals(str(b, "fileName"))) {
            return Reply.fail("文件不存在").status(404);
        }
        return Reply.bytes("application/octet-stream", str(b, "attachment").getBytes(StandardCharsets.UTF_8));
    }

    /** The user's commission rows of one type (1001 expected, else achieved), newest first. */
    private static Reply profits(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        String type = "1001".equals(req.var("type")) ? "1001" : "1002";
        for (JsonObject p : req.state().filter("profits", "employeeNo", str(req.user(), "employeeNo"))) {
            if (type.equals(str(p, "type"))) {
                rows.add(p);
            }
        }
        rows.sort(Comparator.comparing((JsonObject p) -> str(p, "CREATED_AT")).reversed());
        return Reply.page(rows, req);
    }

    /** The user's pushed messages of the asked types (msgType "2,3"), sorted by PUSH_TIME. */
    private static Reply messages(Req req) {
        List<String> types = Arrays.asList(String.valueOf(req.param("msgType")).split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : req.state().filter("messages", "EMPLOYEE_NO", str(req.user(), "employeeNo"))) {
            if (types.contains(str(m, "MSG_TYPE"))
                    && (req.param("pushType") == null || req.param("pushType").equals(str(m, "PUSH_TYPE")))) {
                rows.add(m);
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparing((JsonObject m) -> str(m, "PUSH_TIME"));
        rows.sort("asc".equals(req.param("order")) ? byTime : byTime.reversed());
        return Reply.page(rows, req);
    }

    private static Reply markRead(Req req) {
        JsonObject m = req.state().find("messages", "MSG_ID", req.param("msgId"));
        if (m == null || !str(req.user(), "employeeNo").equals(str(m, "EMPLOYEE_NO"))) {
            return Reply.fail("消息不存在");
        }
        m.addProperty("IS_READ", "1");
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- home counts

    /** The home page's counts for the session user (todayOrMonth "month" widens the team follow-ups to the month). */
    private static Reply homeData(Req req) {
        CrmState s = req.state();
        String me = str(req.user(), "employeeNo");
        String name = str(req.user(), "employeeName");
        long today = TrackArea.today();
        long tomorrow = today + TrackArea.DAY;
        long month = TrackArea.monthStart(0);
        JsonObject out = new JsonObject();
        int effective = 0, notFollowClue = 0, overdueClue = 0, willExpire = 0, toPerfect = 0, toConvert = 0;
        for (JsonObject c : s.filter("clues", "CLUE_CONSULTANT_NO", me)) {
            String status = str(c, "CLUE_CURRENT_STATUS");
            if (TrackArea.TO_CONVERT.equals(status)) {
                toConvert++;
            }
            if (TrackArea.TO_PERFECT.equals(str(c, "PERFECT_FLAG"))) {
                toPerfect++;
            }
            if (!TrackArea.FOLLOWING.equals(status)) {
                continue;
            }
            effective++;
            long next = TrackArea.millis(str(c, "CLUE_NEXT_ACTION_DATE"));
            long deadline = TrackArea.millis(str(c, "DEADLINE"));
            if (next > 0 && next < tomorrow) {
                notFollowClue++;
            }
            if (next > 0 && next < today) {
                overdueClue++;
            }
            if (deadline > 0 && deadline < today + 3 * TrackArea.DAY) {
                willExpire++;
            }
        }
        put(out, "effective_clue", effective);
        put(out, "not_follow_clue", notFollowClue);
        put(out, "overdue_follow_clue", overdueClue);
        put(out, "will_expire_clue", willExpire);
        put(out, "not_perfection_clue", toPerfect);
        put(out, "unregist_community_clue", toConvert);
        put(out, "get_agent_clue", s.filter("clues", "CLUE_CURRENT_STATUS", TrackArea.PENDING).size());

        int[] poten = potentials(s, me, today, tomorrow);
        put(out, "not_follow_poten", poten[0]);
        put(out, "overdue_follow_poten", poten[1]);
        int monthPoten = 0, ha = 0, phase1 = 0;
        for (JsonObject c : s.filter("customers", "consultant", me)) {
            if (TrackArea.millis(str(c, "createdAt")) >= month) {
                monthPoten++;
            }
            if ("15191001".equals(str(c, "intentLevel")) || "15191002".equals(str(c, "intentLevel"))) {
                ha++;
            }
            if (SubmarineArea.YES.equals(str(c, "isPhase1Order"))) {
                phase1++;
            }
        }
        put(out, "this_month_potential", monthPoten);
        put(out, "this_month_HA", ha);
        put(out, "this_month_phase_1", phase1);
        put(out, "get_review_cus", s.filter("customers", "status", SubmarineArea.LOST_PENDING).size());

        int[] drives = new int[3];
        for (JsonObject d : s.filter("testDrives", "planEmployeeNo", me)) {
            String st = str(d, "planStatus");
            drives[DriveArea.WAIT_PLAN.equals(st) ? 0 : DriveArea.PLANNING.equals(st) ? 1 : DriveArea.PERFORMED.equals(st) ? 2 : 0]
                    += DriveArea.CANCELLED.equals(st) ? 0 : 1;
        }
        put(out, "testPlanWaitNum", drives[0]);
        put(out, "testPlanExecuteNum", drives[1]);
        put(out, "testPlanAlready", drives[2]);
        put(out, "get_test_drive", drives[0] + drives[1]);
        put(out, "this_month_drive", drives[2]);
        put(out, "this_day_drive", drives[1]);

        int[] orders = new int[4];
        for (JsonObject o : s.filter("orders", "plannerCode", me)) {
            String st = str(o, "orderStatusCode");
            orders[OrderArea.TO_REVIEW.equals(st) ? 0 : OrderArea.APPROVED.equals(st) ? 1 : OrderArea.ALLOCATED.equals(st) ? 2
                    : OrderArea.DELIVERED.equals(st) ? 3 : 0] += (OrderArea.TO_REVIEW.equals(st) || OrderArea.APPROVED.equals(st)
                    || OrderArea.ALLOCATED.equals(st) || OrderArea.DELIVERED.equals(st)) ? 1 : 0;
        }
        put(out, "order_review", orders[0]);
        put(out, "order_allocation", orders[1]);
        put(out, "order_delivery", orders[2]);
        put(out, "order_appoint_car", orders[2]);
        put(out, "this_month_delivery", orders[3]);

        int contracts = 0, subsidies = 0, finance = 0;
        for (JsonObject c : s.filter("contracts", "contractStatus", FinanceArea.CONTRACT_PENDING)) {
            contracts += name.equals(str(c, "PLANNER_NAME_NEW")) ? 1 : 0;
        }
        for (JsonObject c : s.filter("countrySubsidies", "subsidyStatus", FinanceArea.SUBSIDY_SAVED)) {
            subsidies += name.equals(str(c, "plannerName")) ? 1 : 0;
        }
        for (JsonObject p : s.filter("financePlans", "approvalStatus", "40031001")) {
            finance += FinanceArea.WHOLE_BUY.equals(str(p, "isWholeBuyCar")) ? 0 : 1;
        }
        put(out, "contracts_num", contracts);
        put(out, "country_subsidy_num", subsidies);
        put(out, "order_financial_num", finance);

        int expected = 0, achieved = 0;
        for (JsonObject p : s.filter("profits", "employeeNo", me)) {
            int price = Integer.parseInt(str(p, "PROFIT_PRICE"));
            if ("1001".equals(str(p, "type"))) {
                expected += price;
            } else {
                achieved += price;
            }
        }
        put(out, "total_exp", expected);
        put(out, "total_com", achieved);

        // the team leader's rows: each member's follow-ups due and overdue, then the total
        JsonArray follow = new JsonArray();
        long until = "month".equals(req.param("todayOrMonth")) ? TrackArea.monthStart(1) : tomorrow;
        int[] total = new int[2];
        for (JsonElement t : s.table("consultantTeams")) {
            JsonArray members = t.getAsJsonObject().getAsJsonArray("members");
            if (!members.contains(new JsonPrimitive(me))) {
                continue;
            }
            for (JsonElement m : members) {
                String no = m.getAsString();
                if (no.equals(me)) {
                    continue;
                }
                int[] p = potentials(s, no, today, until);
                JsonObject row = new JsonObject();
                JsonObject emp = s.find("employees", "employeeNo", no);
                row.addProperty("employee_name", emp == null ? no : str(emp, "employeeName"));
                row.addProperty("CONSULTANT", no);
                row.addProperty("not_follow_poten", String.valueOf(p[0]));
                row.addProperty("overdue_follow_poten", String.valueOf(p[1]));
                follow.add(row);
                total[0] += p[0];
                total[1] += p[1];
            }
        }
        if (follow.size() > 0) {
            JsonObject sum = new JsonObject();
            sum.addProperty("employee_name", "总计");
            sum.addProperty("not_follow_poten", String.valueOf(total[0]));
            sum.addProperty("overdue_follow_poten", String.valueOf(total[1]));
            follow.add(sum);
        }
        out.add("followInfo", follow);
        return Reply.ok(out);
    }

    /** {due for follow-up before until, overdue} of the consultant's potential customers being followed. */
    private static int[] potentials(CrmState s, String consultant, long today, long until) {
        int[] n = new int[2];
        for (JsonObject c : s.filter("customers", "consultant", consultant)) {
            if (!SubmarineArea.FOLLOWING.equals(str(c, "status"))) {
                continue;
            }
            long plan = TrackArea.millis(str(c, "planActionDate"));
            n[0] += plan > 0 && plan < until ? 1 : 0;
            n[1] += plan > 0 && plan < today ? 1 : 0;
        }
        return n;
    }

    private static void put(JsonObject o, String field, int n) {
        o.addProperty(field, String.valueOf(n));
    }
}
