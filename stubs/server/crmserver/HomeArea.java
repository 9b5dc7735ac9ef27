/*
 * Stands in for the app's back end (the CRM server behind com.lanvevel.crmapp.net.Api), which cannot be had:
 * home area: announcements with their attachments, commission details, reminders (list and mark read).
 */
package crmserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static crmserver.CrmState.str;

/**
 * Seed keys used: "bulletins" (orgId, releaseStatus, content, fileName, attachment text), "profits" (per
 * employeeNo and type 1001 expected / 1002 achieved), "messages" (shared with SessionArea's unread count).
 */
final class HomeArea implements CrmServer.Area {

    @Override
    public void register(Router r) {
        r.get("dcscloud.basedata/notice/noticeMaintain/app/queryBulletinList", HomeArea::bulletins);
        r.get("dcscloud.basedata/notice/noticeMaintain/app/queryBulletinDetail", HomeArea::bulletin);
        r.get("files/notice/{bulletinId}/{fileName}", HomeArea::attachment).open().raw();
        r.get("dmscloud.potenCus/basedata/dms_clueManage/getProfitDetails/{type}", HomeArea::profits);
        r.get("dmscloud.potenCus/apppush/query", HomeArea::messages);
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
}
